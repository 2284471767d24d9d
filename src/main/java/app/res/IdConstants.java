/*
 * Holds fixed integer constants: two mode values and an array of three layout ids.
 */
package app.res;

public final class IdConstants
{
    public static final int MODE_NONE = 0;
    public static final int MODE_DUAL = 0x2;
    public static final int ITEM_LAYOUT_IDS[] = {0x7f040224,  0x7f040225,  0x7f040226};
    
}
