/*
 * Maps layout-option and widget names to fixed int identifiers, held as public static final
 * constants that other code reads directly without creating an instance.
 */
package com.google.android.gms;

/**
 * Final, so no subclass can add or shadow these constants; every value declared here is distinct.
 */
public final class R$id {
    public static final int normal = 2131689484;
    public static final int none = 2131689488;
    public static final int center = 2131689501;
    public static final int adjust_height = 2131689522;
    public static final int adjust_width = 2131689523;
    public static final int icon_only = 2131689529;
    public static final int standard = 2131689530;
    public static final int wide = 2131689531;
    public static final int auto = 2131689532;
    public static final int dark = 2131689533;
    public static final int light = 2131689534;
    public static final int wrap_content = 2131689537;
    public static final int toolbar = 2131689585;
    public static final int progressBar = 2131689589;
    public static final int text = 2131689607;
    /**
     * Declared after text yet holds a smaller value, so field order does not follow numeric order.
     */
    public static final int text2 = 2131689605;
    public static final int radio = 2131689564;
}
