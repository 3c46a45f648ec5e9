/*
 * Holds eleven drawable identifiers as static final int constants, usable as annotation arguments
 * and switch labels; fields are declared in name order and their values rise in that same order.
 */
package ae.quavivik.smiles.login;

public final class R$drawable {
        public static final int country_dropdown_arrow=2131231207;
        public static final int exceeded_icon=2131231856;
        public static final int flag_of_the_united_arab_emirates=2131231968;
        public static final int ic_close_btn=2131232262;
        public static final int ic_close_light=2131232263;
        public static final int ic_search_country_selection=2131232676;
        /**
         * Name ordering puts onboarding_three before onboarding_two, so the value order differs
         * from the numeric order the names suggest.
         */
        public static final int onboarding_first=2131233068;
        public static final int onboarding_three=2131233069;
        public static final int onboarding_two=2131233070;
        public static final int touch_id=2131233503;
        public static final int ui_account=2131233510;
    }
