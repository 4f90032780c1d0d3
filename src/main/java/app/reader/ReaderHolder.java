package app.reader;

public class ReaderHolder {

    /**
     * The shared instance, made on first use.
     */
    public static ReaderHolder instance;

    public static ReaderHolder getInstance() {
        if (instance == null) {
            instance = new ReaderHolder();
        }
        return instance;
    }
}
