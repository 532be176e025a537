package dranetia.wifiDisplayhandler;

public final class R {

    private R() {
    }


    public static final class string {
        private string() {
        }

        public static final int input_validation_helper_forgot_ip = 2131953374;

        public static final int input_validation_helper_forgot_name = 2131953375;

        public static final int input_validation_helper_invalid_ip = 2131953376;
    }
}
