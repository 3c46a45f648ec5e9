/*
 * Drives the smartphone details screen. It asks the business object for data with RxJava on an io
 * thread, receives results on the main thread and passes them to the view. getSmartPhoneDetails
 * starts the screen by showing colours or one storage level. Each updateStorage then shows the
 * next level or, when none is left, checks availability and refreshes the name, price and points.
 * All subscriptions share one CompositeDisposable, and setmSmartPhonesBusiness must run before any
 * data call.
 */
package ae.quavivik.smiles.devices.smart_phone_detail;

import ae.quavivik.smiles.analytics.fenranex.FenraNexHelper;
import ae.quavivik.smiles.core.data.resources.ResourcesHelper;
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager;
import ae.quavivik.smiles.core.models.devices.AvailabilityDetail;
import ae.quavivik.smiles.core.models.devices.Device;
import ae.quavivik.smiles.core.models.devices.DeviceCheckAvailabilityResponse;
import ae.quavivik.smiles.core.models.devices.SkuCoreProperties;
import ae.quavivik.smiles.core.models.devices.SkuDetail;
import ae.quavivik.smiles.core.models.home.registerpersonalizationevent.RegisterPersonalizationEventRequest;
import ae.quavivik.smiles.util.EspressoIdlingResource;
import ae.quavivik.smiles.util.Util;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TreeSet;

public class SmartPhonesDetailsPresenter implements SmartPhonesDetailsContract$Presenter {

    /**
     * Set by the first server availability request; updateStorage reads it to choose between that
     * request and checkAvailability.
     */
    private boolean checkAvailabilityCalled = false;
    /**
     * Not final and null until setmSmartPhonesBusiness runs; the data-loading and getter methods
     * all dereference it.
     */
    private SmartPhonesDetailsBusiness mSmartPhonesBusiness;
    private final SmartPhonesDetailsContract$View mView;

    /**
     * Holds every in-flight request so that unSubscribe can dispose them together.
     */
    private final CompositeDisposable mSubscriptions;

    public SmartPhonesDetailsPresenter(SmartPhonesDetailsContract$View view) {
        mView = view;
        mSubscriptions = new CompositeDisposable();
    }

    private void checkAvailabilityFormServer() {
        // The flag is set before the request, so even a failed server call makes later
        // updateStorage calls use checkAvailability.
        checkAvailabilityCalled = true;
        // subscribeOn(io) moves the upstream work to an io thread whatever its position in the
        // chain, while observeOn(mainThread) delivers results on the UI thread so the view can be
        // touched.
        mSubscriptions.add(mSmartPhonesBusiness
                .checkAvailabilityFormServer()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(avaliabilityWrapperResponse -> {
                            // Availability is stored per sic code only when there is no response
                            // message and the list is present; checkAvailability still runs
                            // afterwards in both cases.
                            if (avaliabilityWrapperResponse.getResponseMessage() == null && avaliabilityWrapperResponse.getAvailabilityDetails() != null)
                                for (AvailabilityDetail availabilityDetail : avaliabilityWrapperResponse.getAvailabilityDetails())
                                    mSmartPhonesBusiness.addAvailabilityToMap(availabilityDetail.getSicCode(), availabilityDetail.getAvailabilities());
                            checkAvailability();
                            mView.dismissProgress();
                        },
                        throwable -> {
                            mView.showGeneralError();
                            mView.dismissProgress();
                        }));
    }

    /**
     * Precondition: storages is non-empty, since iterator().next() throws NoSuchElementException
     * on an empty map; both callers check this. Only one key reaches the view: with keys A and B,
     * whichever the HashMap iterates first is shown.
     */
    private void displayStorage(HashMap<String, TreeSet<SkuCoreProperties>> storages) {
        String name = storages.keySet().iterator().next();
        TreeSet<SkuCoreProperties> trapToDisplay = storages.get(name);
        HashMap<String, TreeSet<SkuCoreProperties>> storagesToDisplay = new HashMap<>();
        storagesToDisplay.put(name, trapToDisplay);
        mView.displayAllStorage(storagesToDisplay);
    }

    public void checkAvailability() {
        // Raises the test idling counter so UI tests wait for this request; doOnTerminate lowers
        // it again.
        EspressoIdlingResource.increment();
        mSubscriptions.add(mSmartPhonesBusiness
                .checkDeviceAvailability()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnTerminate(() -> {
                    // The decrement is skipped when the resource already reports idle, so this
                    // path never pushes the counter below zero.
                    if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                        EspressoIdlingResource.decrement();
                    }
                })
                .subscribe(isAvailable -> {
                            // Images are refreshed from the current SKU on every availability
                            // result, before the stock state is applied.
                            mView.displaySmartPhonesImages(getSelectedSkuDetail().getImages());
                            // A non-Boolean result leaves the stock state unchanged; true passes
                            // false to displayOutOfStock, and false passes true.
                            if (isAvailable instanceof Boolean)
                                mView.displayOutOfStock(!((Boolean) isAvailable));
                            mView.dismissProgress();
                        },
                        throwable -> {
                            // Failures only dismiss the progress; no error is shown for this
                            // check.
                            mView.dismissProgress();
                        }));
    }

    @Override
    public Device getDevice() {
        return mSmartPhonesBusiness.getDevice();
    }

    @Override
    public void getResources() {
        EspressoIdlingResource.increment();
        mSubscriptions.add(mSmartPhonesBusiness.getResources()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .doOnTerminate(() -> {
                    if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                        EspressoIdlingResource.decrement();
                    }
                })
                .subscribe(resourceResponse -> {
                    // Resources are applied only when the list is non-null and non-empty; failures
                    // are ignored.
                    if (resourceResponse != null && resourceResponse.getResources() != null && !resourceResponse.getResources().isEmpty()) {
                        ResourcesHelper.extractResources(resourceResponse.getResources());
                    }
                }, throwable -> {
                }));
    }

    @Override
    public SkuCoreProperties getSelectedColor() {
        return mSmartPhonesBusiness.getSelectedColor();
    }

    @Override
    public SkuDetail getSelectedSkuDetail() {
        return mSmartPhonesBusiness.getCurrentSkuDetail();
    }

    @Override
    public List<SkuCoreProperties> getSelectedStorage() {
        return mSmartPhonesBusiness.getSelectedStorage();
    }

    @Override
    public void getSmartPhoneDetails(String sicCode) {
        // The layout is hidden and progress shown before the request; showDetailLayout reveals the
        // layout again on success.
        mView.showProgressbar();
        mView.hideLayout();

        EspressoIdlingResource.increment();
        mSubscriptions.add(mSmartPhonesBusiness
                .getDeviceOnProductId(sicCode)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnTerminate(() -> {
                    if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                        EspressoIdlingResource.decrement();
                    }
                })
                .subscribe(device -> {
                            // A null device ends the load with the general error.
                            if (device == null) {
                                mView.dismissProgress();
                                mView.showGeneralError();
                                return;
                            }

                            if (device.getResponseMessage() == null) {
                                HashMap<String, TreeSet<SkuCoreProperties>> storage = mSmartPhonesBusiness.getAllStorage();
                                // With no options to choose, availability is fetched from the
                                // server straight away.
                                if (storage == null || storage.isEmpty())
                                    checkAvailabilityFormServer();
                                else {
                                    // Colours take precedence: when a "Colour" key exists, only
                                    // colours are shown here and other storage levels wait for
                                    // updateStorage. An empty colour set displays nothing.
                                    if (storage.containsKey("Colour")) {
                                        TreeSet<SkuCoreProperties> colors = storage.get("Colour");
                                        if (colors != null && !colors.isEmpty()) {
                                            // The default colour is the first element in the
                                            // TreeSet's ordering. It is marked selected and handed
                                            // to the business before display, so the view shows it
                                            // as chosen.
                                            SkuCoreProperties color = colors.iterator().next();
                                            color.setSelected(true);
                                            setSelectedColor(color);
                                            // Removes "Colour" from the returned map once the
                                            // default has been chosen.
                                            storage.remove("Colour");
                                            mView.displayColors(colors);
                                        }
                                    } else
                                        displayStorage(storage);
                                }
                                mView.showDetailLayout();
                                mView.displayDescription(device.getDeviceFeatures());
                                mView.displayName(mSmartPhonesBusiness.getDevice());
                                // A NumberFormatException from the price or points display is
                                // caught, so the pre-order, QR code, analytics and delivery steps
                                // below still run.
                                try {
                                    mView.displayTotalPrice(mSmartPhonesBusiness.getCurrentSkuDetail());
                                    // Points are shown only when strictly positive; zero or a
                                    // negative value hides them.
                                    if (getSelectedSkuDetail().getPointsWithVat() > 0L)
                                        mView.displayPoints(getSelectedSkuDetail().getPointsWithVat());
                                    else mView.hidePoints();
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                                if (mSmartPhonesBusiness.getDevice().isPreorderable()) {
                                    mView.displayPreOrder();
                                }
                                mView.displayQRCode(device.getQrCodeUrl(), device.getQrCodeText());
                                // Logs a shop analytics event on each successful detail load with
                                // the category, product id and brand; the last argument is false.
                                FenraNexHelper.logShop(mSmartPhonesBusiness.getDevice().getCategoryId()
                                        , mSmartPhonesBusiness.getDevice().getProductId()
                                        , mSmartPhonesBusiness.getDevice().getBrand()
                                        , false);

                                mView.showAndDisplayFreeDeliveryLayout(device.getDropShippingFlag(), device.getDropShippingSeller());
                            } else {
                                // A response message from the server becomes an error dialog
                                // carrying that message.
                                mView.dismissProgress();
                                if (device.getResponseMessage() != null)
                                    mView.showErrorDialog(device.getResponseMessage());
                                else mView.showGeneralError();
                            }
                        },
                        throwable -> {
                            // A stream error, such as a failed network call, shows the general
                            // error.
                            mView.showGeneralError();
                            mView.dismissProgress();
                        }));
    }

    @Override
    public String getUUID() {
        return mSmartPhonesBusiness.getLoggingUuid();
    }

    @Override
    public DeviceCheckAvailabilityResponse getmDeviceCheckAvailabilityResponse() {
        return mSmartPhonesBusiness.getmDeviceCheckAvailabilityResponse();
    }

    public boolean isCheckAvailabilityCalled() {
        return checkAvailabilityCalled;
    }

    @Override
    public void logBuyDevices(String phoneCategoryId, String sicCode) {
        EspressoIdlingResource.increment();
        mSubscriptions.add(mSmartPhonesBusiness.logBuyDevices(phoneCategoryId, sicCode)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnTerminate(() -> {
                    if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                        EspressoIdlingResource.decrement();
                    }
                })
                .subscribe(baseResponse -> {
                }, throwable -> {
                }));
    }

    @Override
    public void notifyMe(String sicCode, String skuCode, String email, String phone) {
        mView.showProgressbar();
        EspressoIdlingResource.increment();
        mSubscriptions.add(mSmartPhonesBusiness
                .notifyMe(sicCode, skuCode, email, phone)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnTerminate(() -> {
                    if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                        EspressoIdlingResource.decrement();
                    }
                })
                .subscribe(o -> {
                            // Only Boolean true counts as success. Any other non-null value,
                            // Boolean false included, is shown through toString as the error
                            // dialog text, and null gives the general error.
                            if (o != null) {
                                if (o instanceof Boolean && ((Boolean) o))
                                    mView.displayNotifyMeSuccess(getSelectedSkuDetail());
                                else
                                    mView.showErrorDialog(o.toString());
                            } else
                                mView.showGeneralError();
                            mView.dismissProgress();
                        },
                        throwable -> {
                            mView.showGeneralError();
                            mView.dismissProgress();
                            throwable.printStackTrace();
                        }));
    }

    @Override
    public void registerPersonalizationEvent(RegisterPersonalizationEventRequest request) {
        String msisdn = SharedPreferencesManager.getInstance().getMsisdn();
        String authToken = SharedPreferencesManager.getInstance().getAuthToken();
        String deviceId = SharedPreferencesManager.getInstance().getDeviceId();
        // The request is skipped unless all three stored values are non-empty. It returns before
        // the increment, so the idling counter is left untouched.
        if (msisdn.isEmpty() || authToken.isEmpty() || deviceId.isEmpty())
            return;

        EspressoIdlingResource.increment();
        mSubscriptions.add(mSmartPhonesBusiness.registerPersonalizationEvent(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnTerminate(() -> {
                    if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                        EspressoIdlingResource.decrement();
                    }
                })
                .subscribe(baseResponse -> {
                }, throwable -> {
                }));
    }

    @Override
    public void setDevice(Device device) {
        mSmartPhonesBusiness.setDevice(device);
    }

    @Override
    public void setSelectedColor(SkuCoreProperties color) {
        mSmartPhonesBusiness.setSelectedColor(color);
    }

    @Override
    public void setSelectedStorage(List<SkuCoreProperties> storage) {
        mSmartPhonesBusiness.setStorage(storage);
    }

    public void setmSmartPhonesBusiness(SmartPhonesDetailsBusiness mSmartPhonesBusiness) {
        this.mSmartPhonesBusiness = mSmartPhonesBusiness;
    }

    public void setupListeners() {
        // Hands this presenter to the view; the members injector calls this right after setting
        // the business object.
        mView.setPresenter(this);
    }

    @Override
    public void unSubscribe() {
        // clear disposes every held request but leaves the composite usable, so later calls can
        // still add subscriptions.
        mSubscriptions.clear();
    }

    @Override
    public void updateStorage(ArrayList<SkuCoreProperties> selectedValues) {
        EspressoIdlingResource.increment();
        mSubscriptions.add(mSmartPhonesBusiness
                .getStorageOnValues(selectedValues)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnTerminate(() -> {
                    if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                        EspressoIdlingResource.decrement();
                    }
                })
                .subscribe(storage -> {
                            // A non-empty result means another storage level remains to be picked.
                            // An empty or null result means the selection is complete, so
                            // availability, name, price and points are refreshed.
                            if (storage != null && !storage.isEmpty())
                                displayStorage(storage);
                            else {
                                // The first completed selection queries the server; later ones use
                                // checkAvailability.
                                if (isCheckAvailabilityCalled())
                                    checkAvailability();
                                else
                                    checkAvailabilityFormServer();
                                try {
                                    mView.displayName(mSmartPhonesBusiness.getDevice());
                                    mView.displayTotalPrice(mSmartPhonesBusiness.getCurrentSkuDetail());
                                    if (getSelectedSkuDetail().getPointsWithVat() > 0L)
                                        mView.displayPoints(getSelectedSkuDetail().getPointsWithVat());
                                    else mView.hidePoints();
                                } catch (NumberFormatException e) {
                                    // Here the exception goes to Util.logException rather than
                                    // being printed.
                                    Util.logException(e);
                                }
                            }
                        },
                        throwable -> {
                            // Failures show the general error; this method shows no progress bar,
                            // so none is dismissed.
                            throwable.printStackTrace();
                            mView.showGeneralError();
                        }));
    }

}
