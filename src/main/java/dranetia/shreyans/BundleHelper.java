package dranetia.shreyans;

/**
 * Bundle keys shared between fragments. The values match the keys the receiving fragments read
 * directly (for example ViewGRN reads "grn" and CreateGRN reads "access").
 */
public class BundleHelper {

    public static class GRNBundle {
        public static final String GRN = "grn";
        public static final String ACCESS = "access";
    }

    public static class SABundle {
        public static final String SA = "sa";
        public static final String ACCESS = "access";
    }

    public static class TOGBundle {
        public static final String TOG = "tog";
        public static final String ACCESS = "access";
    }

    /**
     * Sent by ProfileAddFragment when the screen layout changes, read by HomeFragment.
     */
    public static class SettingsBundle {
        public static final String LAYOUT_TYPE = "layout_type";
    }
}
