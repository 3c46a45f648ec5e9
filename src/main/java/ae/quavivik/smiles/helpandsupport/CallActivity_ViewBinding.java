/*
 * Connects CallActivity to its layout. It looks up the careEmail TextView and ten clickable views,
 * and gives each view a click listener that calls one of five handler methods on the activity, two
 * views per method. The base binding runs first through super, and each looked-up view is kept in
 * its own field on this binding object.
 */
package ae.quavivik.smiles.helpandsupport;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseActivity_ViewBinding;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CallActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CallActivity target;

  private View number101View;

  private View customerSupportView;

  private View number125View;

  private View serviceBillInquiryView;

  private View number121View;

  private View prepaidMobileBalanceInquiryView;

  private View number0097View;

  private View standardOutgoingRoamingView;

  private View number800View;

  private View ifDialingWithinDubaiView;

  /**
   * Every lookup is required: if an id is missing from source, ButterKnife throws, and the quoted
   * string names the field or method in the message.
   */
  public CallActivity_ViewBinding(CallActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType also casts, and fails with the same kind of message when the view is
    // not a TextView.
    target.careEmail = Utils.findRequiredViewAsType(source, R.id.careEmail, "field 'careEmail'", TextView.class);
    // One local is reused for every lookup; each value is copied into its own field before the
    // next lookup overwrites it.
    View view;
    view = Utils.findRequiredView(source, R.id.number_101, "method 'onCustomerSupportTextClick'");
    number101View = view;
    // DebouncingOnClickListener ignores further clicks until the main thread's next pass, so a
    // rapid double tap starts only one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCustomerSupportTextClick();
      }
    });
    // The label view shares the number view's handler, so either one dials the same number.
    view = Utils.findRequiredView(source, R.id.customerSupport, "method 'onCustomerSupportTextClick'");
    customerSupportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCustomerSupportTextClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.number_125, "method 'onServiceBillInquiryTextClick'");
    number125View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onServiceBillInquiryTextClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.serviceBillInquiry, "method 'onServiceBillInquiryTextClick'");
    serviceBillInquiryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onServiceBillInquiryTextClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.number_121, "method 'onPrepaidMobileBalanceInquiryTextClick'");
    number121View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrepaidMobileBalanceInquiryTextClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.prepaidMobileBalanceInquiry, "method 'onPrepaidMobileBalanceInquiryTextClick'");
    prepaidMobileBalanceInquiryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrepaidMobileBalanceInquiryTextClick();
      }
    });
    // The handler name must match the method on CallActivity exactly, spelling included, or this
    // binding no longer compiles.
    view = Utils.findRequiredView(source, R.id.number_0097, "method 'onsStandardOutgoingRoamingTextClick'");
    number0097View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onsStandardOutgoingRoamingTextClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.standardOutgoingRoaming, "method 'onsStandardOutgoingRoamingTextClick'");
    standardOutgoingRoamingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onsStandardOutgoingRoamingTextClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.number_800, "method 'onIfDialingWithinDubaiTextClick'");
    number800View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIfDialingWithinDubaiTextClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ifDialingWithinDubai, "method 'onIfDialingWithinDubaiTextClick'");
    ifDialingWithinDubaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIfDialingWithinDubaiTextClick();
      }
    });
  }
}
