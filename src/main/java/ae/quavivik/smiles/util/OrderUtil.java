/*
 * Order screen helpers. One part formats a server timestamp into a day-with-suffix, month and time
 * string. Another maps a numeric delivery status to an icon, background drawable and text colour.
 * The last routes a reorder response by its status code, either to RestaurantDetailsActivity with
 * intent extras built in openRestaurantDetails or to a bottom sheet shown on the given
 * FragmentManager. The icon mapping falls back on isOrderActive; the background and colour
 * mappings use their own grouping of 5, 7 and 8.
 */
package ae.quavivik.smiles.util;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseActivity;
import ae.quavivik.smiles.core.models.mamba.RestaurantModel;
import ae.quavivik.smiles.core.models.mamba.reorder.ReOrderResponse;
import ae.quavivik.smiles.mamba.cart.ClosedRestaurantBottomSheetFragment;
import ae.quavivik.smiles.mamba.restaurantdetails.PriceHikedBottomSheetFragment;
import ae.quavivik.smiles.mamba.restaurantdetails.RestaurantDetailsActivity;
import ae.quavivik.smiles.utils.DateValidator;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.Log;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class OrderUtil {

    /**
     * Gives 11 to 13 "th" first, then picks from the last digit: 1 gives "st", 22 gives "nd", 3
     * gives "rd", and 12 or 24 give "th"; it returns "" if anything throws.
     */
    private static String getDayOfMonthSuffix(Date date) {
        try {
            // English locale keeps the day digits in a form parseInt can read.
            SimpleDateFormat dateFormat = new SimpleDateFormat("d", Locale.ENGLISH);
            int n = Integer.parseInt(dateFormat.format(date));
            if (n >= 11 && n <= 13) {
                return "th";
            }
            switch (n % 10) {
                case 1:
                    return "st";
                case 2:
                    return "nd";
                case 3:
                    return "rd";
                default:
                    return "th";
            }
        } catch (Exception e) {

        }
        return "";
    }

    /**
     * Null or empty input yields " " after AM/PM lowercasing, and unparseable input is returned
     * unchanged. Otherwise a day of 22 builds the output pattern "d'nd' MMM, hh:mm a", giving
     * "22nd", the short month name and the 12-hour time.
     */
    public static String getOrderDayMonth(String date) {
        String dateFormatted = " ";
        if (date != null && date.length() > 0) {
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy hh:mm a");
            try {
                Date parsedDate = sdf.parse(date);
                // The suffix is quoted inside the pattern so that letters such as d are printed
                // literally and not read as date fields.
                String dateFormat = String.format(Locale.getDefault(), "d'%s' MMM, hh:mm a",
                        OrderUtil.getDayOfMonthSuffix(parsedDate));
                SimpleDateFormat sdfOutput = new SimpleDateFormat(dateFormat);
                return DateValidator.getInstance().lowercaseAmPm(sdfOutput.format(parsedDate));
            } catch (ParseException e) {
                e.printStackTrace();
                Log.e("getDayAndMonth:Util", e.getLocalizedMessage());
                return date;
            }
        }
        return DateValidator.getInstance().lowercaseAmPm(dateFormatted);
    }

    /**
     * Explicit codes are checked first: 2 and 7 show delivered, 4 the cart, 5 picked up, 8, 9 and
     * 11 cancelled, and 10 incomplete payment. The isOrderActive branch assigns the same
     * in-progress icon as the initial value, so 0, 1, 3, 6 and any unknown code all get
     * in-progress.
     */
    public static int getOrderStatusIcon(int deliveryStatus) {
        int icon = R.drawable.ic_order_stat_inprogress;
        if (deliveryStatus == 2) {
            icon = R.drawable.ic_order_stat_delivered;
        } else if (deliveryStatus == 4) {
            icon = R.drawable.ic_shopping_cart;
        } else if (deliveryStatus == 5) {
            icon = R.drawable.ic_order_stat_picked_up;
        } else if (deliveryStatus == 7) {
            icon = R.drawable.ic_order_stat_delivered;
        } else if (deliveryStatus == 8 || deliveryStatus == 9 || deliveryStatus == 11) {
            icon = R.drawable.ic_order_stat_cancel;
        } else if (deliveryStatus == 10) {
            icon = R.drawable.ic_order_stat_incomp_payment;
        } else if (isOrderActive(deliveryStatus)) {
            icon = R.drawable.ic_order_stat_inprogress;
        }
        return icon;

    }

    /**
     * Uses the same grouping as getStatusTextColor: 5 and 7 green, 8 orange, everything else
     * purple. Change both together so the badge and its text stay matched.
     */
    public static Drawable getStatusBgColor(int deliveryStatus, Context context) {
        Drawable circleDrawable;
        if (deliveryStatus == 7 || deliveryStatus == 5) {
            circleDrawable = AppCompatResources.getDrawable(context, R.drawable.round_green_light_bottom_round);
        } else if (deliveryStatus == 8) {
            circleDrawable = AppCompatResources.getDrawable(context, R.drawable.round_orange_light_bottom_round);
        } else {
            circleDrawable = AppCompatResources.getDrawable(context, R.drawable.round_purple_light_bottom_round);
        }
        return circleDrawable;
    }

    public static int getStatusTextColor(int deliveryStatus, Context context) {
        int textColor;
        if (deliveryStatus == 7 || deliveryStatus == 5) {
            textColor = ContextCompat.getColor(context, R.color.new_green);
        } else if (deliveryStatus == 8) {
            textColor = ContextCompat.getColor(context, R.color.orange_dark);
        } else {
            textColor = ContextCompat.getColor(context, R.color.purple_light);
        }
        return textColor;
    }


    /**
     * The active set is 0, 1, 2, 3, 4, 6 and 10; every other code, including negatives, is
     * inactive.
     */
    public static boolean isOrderActive(int status) {
        if (status == 0 || status == 1 || status == 2 || status == 3 || status == 6 || status == 4 || status == 10) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * Compares the status code as a string: 100 opens details with the cart, 104 opens details
     * with the reordering flag set, 105 and 103 open details without either, 101 shows the
     * closed-restaurant sheet, 102 shows the price-hike sheet, and any other code does nothing.
     */
    public static void onReOrderSuccess(ReOrderResponse reOrderResponse, FragmentManager manager, BaseActivity activity,
                                        String personalizationEventSource) {
        if ("100".equalsIgnoreCase(reOrderResponse.getReOrderStatusCode())) {
            OrderUtil.openRestaurantDetails(activity, false, false, reOrderResponse, true, personalizationEventSource);
        } else if ("104".equalsIgnoreCase(reOrderResponse.getReOrderStatusCode())) {
            OrderUtil.openRestaurantDetails(activity, true, false, reOrderResponse, false, personalizationEventSource);
        } else if ("105".equalsIgnoreCase(reOrderResponse.getReOrderStatusCode())) {
            OrderUtil.openRestaurantDetails(activity, false, false, reOrderResponse, false, personalizationEventSource);
        } else if ("103".equalsIgnoreCase(reOrderResponse.getReOrderStatusCode())) {
            OrderUtil.openRestaurantDetails(activity, false, true, reOrderResponse,
                    false, personalizationEventSource);
        } else if ("101".equalsIgnoreCase(reOrderResponse.getReOrderStatusCode())) {
            // Builds a minimal model marked closed, carrying only the restaurant id and a fixed
            // status message, for the sheet to display.
            RestaurantModel restaurantModel = new RestaurantModel();
            restaurantModel.setRestaurantStatus(false);
            restaurantModel.setRestaurantId(reOrderResponse.getRestaurentId());
            restaurantModel.setRestaurantStatusMessage("Closed");
            ClosedRestaurantBottomSheetFragment fragment = ClosedRestaurantBottomSheetFragment.newInstance(restaurantModel);
            if (!fragment.isAdded()) {
                // The sheet's simple class name is used as the fragment tag.
                fragment.show(manager, fragment.getClass().getSimpleName());
            }


        } else if ("102".equalsIgnoreCase(reOrderResponse.getReOrderStatusCode())) {
            // Passes the restaurant id, order type, the localized cancel label and the event
            // source; the other arguments are null or true.
            PriceHikedBottomSheetFragment fragment = PriceHikedBottomSheetFragment.newInstance(reOrderResponse.getRestaurentId(),
                    reOrderResponse.getOrderType(), null, null,
                    activity.getString(R.string.cancel), null, true, personalizationEventSource
            );
            fragment.setStartedAfterRestaurantDetails(false);
            if (!fragment.isAdded()) {
                fragment.show(manager, fragment.getClass().getSimpleName());
            }
        }
    }

    /**
     * A null response starts no activity. A non-null reorder message goes in as the not-delivering
     * toast text, and in that case any popup is ignored. Only when the message is null does a
     * popup set the all-items-unavailable flag along with its title and description.
     */
    private static void openRestaurantDetails(Context context, boolean hasRestaurantOpened, boolean isRetry,
                                              ReOrderResponse reOrderResponse, boolean openCart, String personalizationEventSource) {
        if (reOrderResponse == null) {
            return;
        }

        Intent intent = new Intent(context, RestaurantDetailsActivity.class);
        intent.putExtra("RESTAURANT_ID", reOrderResponse.getRestaurentId());
        intent.putExtra("extra_order_type", reOrderResponse.getOrderType());
        if (reOrderResponse.getReOrderMessage() != null) {
            intent.putExtra("EXTRA_RESTAURANT_NOT_DELIVERING_TOAST_TEXT", reOrderResponse.getReOrderMessage());
        } else if (reOrderResponse.getReOrderPopup() != null) {
            intent.putExtra("extra_is_all_item_unavailable", true);
            intent.putExtra("EXTRA_REORDER_BOTTOM_SHEET_TITLE", reOrderResponse.getReOrderPopup().getTitle());
            intent.putExtra("EXTRA_REORDER_BOTTOM_SHEET_SUBTITLE", reOrderResponse.getReOrderPopup().getDescription());

        }
        // hasRestaurantOpened is sent under the reordering extra, and openCart under OPEN_CART,
        // for the details screen to read.
        intent.putExtra("extra_open_reordering", hasRestaurantOpened);
        intent.putExtra("OPEN_CART", openCart);
        intent.putExtra("PERSONALIZATION_EVENT_SOURCE", personalizationEventSource);
        context.startActivity(intent);
    }

}
