/*
 * Lets the user choose when a gift voucher is delivered: either today, or a day picked on a
 * calendar limited to today through the day before the voucher expires. immediatelyFlag drives the
 * buttons, the calendar's visibility and deliveryDate through updateUI, while onDateSelected sets
 * deliveryDate directly. The voucher, country id and mobile number arrive as intent extras. They
 * are passed on to GiftMessageActivity under request code 1234, together with the formatted
 * delivery date and the recipient extras. A RESULT_OK from that screen makes this one finish with
 * RESULT_OK as well.
 */
package ae.quavivik.smiles.gifting;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseActivity;
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager;
import ae.quavivik.smiles.core.models.vouchers.getvoucherslist.Voucher;
import ae.quavivik.smiles.utils.DateValidator;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

import java.util.Calendar;
import java.util.Date;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;

public class GiftDeliveryDetailsActivity extends BaseActivity implements OnDateSelectedListener {

    /**
     * Disables every calendar day before today or after the given day. Both checks are strict, so
     * today and the given day stay selectable.
     */
    private static class PrimeDayDisableDecorator implements DayViewDecorator {

        private CalendarDay voucherExpiryDate;

        PrimeDayDisableDecorator(CalendarDay voucherExpiryDate) {
            this.voucherExpiryDate = voucherExpiryDate;
        }

        @Override
        public boolean shouldDecorate(CalendarDay day) {
            return day.isBefore(CalendarDay.today()) || day.isAfter(voucherExpiryDate);
        }

        @Override
        public void decorate(DayViewFacade view) {
            view.setDaysDisabled(true);
        }
    }
    @BindView(R.id.immediately_button)
    Button immediatelyButton;

    @BindView(R.id.choose_date_button)
    Button chooseDateButton;
    @BindView(R.id.calendar_view)
    MaterialCalendarView calendarView;

    @BindView(R.id.date_of_delivery)
    TextView dateOfDelivery;

    private boolean immediatelyFlag = true;
    private Date deliveryDate;
    private Voucher voucher;
    private String selectedCountryId;
    private String mobileNumberText;

    /**
     * Must run after ButterKnife.bind, because it uses the bound views, and after the extras are
     * read, because it needs voucher. Today is preselected before updateUI runs, so
     * getSelectedDate has a value when the user first switches to choosing a date.
     */
    private void initUI() {
        initToolBar();
        setToolBarTitle(R.string.delivery_details);
        hideKeyBoard();
        calendarView.setOnDateChangedListener(this);
        CalendarDay instance = CalendarDay.today();
        calendarView.setSelectedDate(instance);
        updateUI();
        if (voucher != null && !StringUtils.isEmpty(voucher.getExpiryDate())) {
            // The expiry string is parsed by DateValidator, and the last selectable day is set one
            // day earlier. For example, a voucher expiring on the 15th can be delivered up to the
            // 14th. Without a voucher or expiry string, only past days are disabled.
            Date voucherExpiryDate = DateValidator.getInstance().getVoucherExpiryDate(voucher.getExpiryDate());
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(voucherExpiryDate);
            calendar.add(Calendar.DAY_OF_YEAR, -1);
            // Calendar and CalendarDay (material-calendarview 1.4.3) both count months from 0.
            CalendarDay expiryDay = CalendarDay.from(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));
            calendarView.addDecorator(new PrimeDayDisableDecorator(expiryDay));
        }
    }

    /**
     * Applies immediatelyFlag to both buttons' selected state and to the calendar's visibility. It
     * then recomputes deliveryDate: today when immediate, otherwise the calendar's selected day.
     * In the immediate case the label is prefixed with the localised word for today and a comma.
     */
    private void updateUI() {
        immediatelyButton.setSelected(immediatelyFlag);
        chooseDateButton.setSelected(!immediatelyFlag);
        calendarView.setVisibility(immediatelyFlag ? View.GONE : View.VISIBLE);
        CalendarDay selectedDate = immediatelyFlag ? CalendarDay.today() : calendarView.getSelectedDate();
        Calendar instance = Calendar.getInstance();
        // CalendarDay's month is 0-based, as Calendar's. Only year, month and day are set, so the
        // time of day stays at the current time.
        instance.set(Objects.requireNonNull(selectedDate).getYear(), selectedDate.getMonth(), selectedDate.getDay());
        // onAddMessageButtonClick formats and forwards this value.
        deliveryDate = instance.getTime();
        if (immediatelyFlag) {
            dateOfDelivery.setText(String.format("%s, %s", getString(R.string.today),
                    DateValidator.getInstance().formatGiftDeliveryDate(deliveryDate, SharedPreferencesManager.getInstance().getAppLanguage())));
        } else {
            dateOfDelivery.setText(DateValidator.getInstance().formatGiftDeliveryDate(deliveryDate, SharedPreferencesManager.getInstance().getAppLanguage()));
        }
    }

    /**
     * 1234 is the request code used for GiftMessageActivity. A successful result from that chain
     * is passed back, so this screen's caller also receives RESULT_OK.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 1234) {
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * Wired to add_message_button by the view binding class. It forwards the extras received here,
     * deliveryDate as a string from DateValidator.formatDate, and the recipient email and name
     * read directly from this activity's own intent.
     */
    @OnClick
    void onAddMessageButtonClick() {
        Intent intent = new Intent(this, GiftMessageActivity.class);
        intent.putExtra("VOUCHER", voucher);
        intent.putExtra("KEY_SELECTED_COUNTRY_ID", selectedCountryId);
        intent.putExtra("KEY_MOBILE_NUMBER", mobileNumberText);
        intent.putExtra("KEY_DELIVERY_DATE", DateValidator.getInstance().formatDate(deliveryDate));
        intent.putExtra("RECIPIENTS_EMAIL", getIntent().getStringExtra("RECIPIENTS_EMAIL"));
        intent.putExtra("RECIPIENT_NAME", getIntent().getStringExtra("RECIPIENT_NAME"));
        startActivityForResult(intent, 1234);
    }

    /**
     * Showing the calendar makes updateUI take the calendar's currently selected day instead of
     * today.
     */
    @OnClick
    void onChooseDateButtonClick() {
        immediatelyFlag = false;
        updateUI();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gift_delivery_details);
        ButterKnife.bind(this);
        if (getIntent() != null) {
            // Extras that are missing leave the matching fields null. A null voucher skips the
            // expiry limit in initUI.
            if (getIntent().getExtras() != null && getIntent().getExtras().getParcelable("VOUCHER") != null) {
                voucher = getIntent().getExtras().getParcelable("VOUCHER");
            }
            if (getIntent().getStringExtra("KEY_SELECTED_COUNTRY_ID") != null) {
                selectedCountryId = getIntent().getStringExtra("KEY_SELECTED_COUNTRY_ID");
            }
            if (getIntent().getStringExtra("KEY_MOBILE_NUMBER") != null) {
                mobileNumberText = getIntent().getStringExtra("KEY_MOBILE_NUMBER");
            }
        }
        initUI();
    }

    @Override
    public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
        Calendar instance = Calendar.getInstance();
        // Same 0-based month as in updateUI. Dates can only be picked while the calendar is shown,
        // that is, while immediatelyFlag is false.
        instance.set(date.getYear(), date.getMonth(), date.getDay());
        deliveryDate = instance.getTime();
        // Unlike updateUI, no "today" prefix is added here, even if the picked day is today.
        dateOfDelivery.setText(DateValidator.getInstance().formatGiftDeliveryDate(deliveryDate, SharedPreferencesManager.getInstance().getAppLanguage()));
    }

    /**
     * Resets deliveryDate to today and hides the calendar. The calendar keeps its selection, so
     * switching back restores the earlier choice.
     */
    @OnClick
    void onImmediatelyButtonClick() {
        immediatelyFlag = true;
        updateUI();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Finishing without calling setResult hands the caller RESULT_CANCELED.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
