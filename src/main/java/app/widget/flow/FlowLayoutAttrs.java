/*
 * Attribute IDs that FlowLayout loads; it reads its gravity from index 1.
 */
package app.widget.flow;

public final class FlowLayoutAttrs {
    public static final int[] attrs = { 2130903405, 2130903514 };
}
