package app.reader;

public class ReaderHolder {

    /**
     * The shared instance is never assigned here, so it stays null until other code sets it.
     */
    public static ReaderHolder instance;
}
