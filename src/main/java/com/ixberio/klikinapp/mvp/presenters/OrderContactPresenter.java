/*
 * Runs the contact step of checkout. It prefills the form from the session customer, validates it,
 * then chains remote calls. A valid form puts the customer on both the order and the payment,
 * saves the address in the background, and fetches pickup slots. The chosen time comes back
 * through setPickupTime, which creates the order and then either confirms it directly or creates a
 * payment and opens the payment screen. attachView must precede setExtras, and setExtras must
 * precede onResume and updateContact, which read the order, payment and config it stores.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.domain.customers.EditCustomerUsecase;
import com.ixberio.klikinapp.domain.orders.CreateOrderUsecase;
import com.ixberio.klikinapp.domain.orders.GetOrderSlotsUsecase;
import com.ixberio.klikinapp.domain.payments.CreatePaymentUsecase;
import com.ixberio.klikinapp.model.entities.AddressDTO;
import com.ixberio.klikinapp.model.entities.CustomerDTO;
import com.ixberio.klikinapp.model.entities.CustomerRequestDTO;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.model.entities.OrderConfigDTO;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.model.entities.PaymentDTO;
import com.ixberio.klikinapp.mvp.views.OrderContactView;
import com.ixberio.klikinapp.mvp.views.View;
import com.ixberio.klikinapp.utils.ValidationUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import rx.Subscription;

public class OrderContactPresenter extends BasePresenter {

    private OrderContactView mView;
    private final GetOrderSlotsUsecase mGetOrderSlotsUsecase;
    private final CreatePaymentUsecase mCreatePaymentUsecase;
    private final CreateOrderUsecase mCreateOrderUsecase;
    private final EditCustomerUsecase mEditCustomerUsecase;
    private OrderDTO mOrder;
    private PaymentDTO mPayment;
    private OrderConfigDTO mOrderConfig;
    /**
     * Kept apart from the inherited mSubscription so onPause can cancel order and payment creation
     * while they are still pending.
     */
    private Subscription mOrderSubscription;
    private Subscription mPaymentSubscription;

    @Inject
    public OrderContactPresenter(
            GetOrderSlotsUsecase getOrderSlotsUsecase,
            CreatePaymentUsecase createPaymentUsecase,
            CreateOrderUsecase createOrderUsecase,
            EditCustomerUsecase editCustomerUsecase) {

        mGetOrderSlotsUsecase = getOrderSlotsUsecase;
        mCreatePaymentUsecase = createPaymentUsecase;
        mCreateOrderUsecase = createOrderUsecase;
        mEditCustomerUsecase = editCustomerUsecase;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initCustomer();
        // Progress starts hidden; it is shown again only while slots, the order or the payment are
        // being requested.
        mView.hideProgress();
    }

    @Override
    public void onResume() {
        super.onResume();

        // For delivery orders, compare the zip code selected for the order with the user's zip
        if (!mOrder.getDelivery().equals("DELIVERY")) {
            return;
        }

        AddressDTO userAddress = null;
        CustomerDTO customer = IxberioSession.getInstance().getCustomer();

        // Only the first saved address is compared; a customer with no address skips the check.
        if (customer.getAddress() != null && !customer.getAddress().isEmpty()) {
            userAddress = customer.getAddress().get(0);
        }

        // The user has an address and its zip code differs from the selected one
        if (userAddress != null && !ValidationUtils.isEmpty(mOrder.getSelectedZip()) &&
                !mOrder.getSelectedZip().equals(userAddress.getZip())) {

            // Example: a selected zip of 28001 and a saved zip of 28002 show this dialog. An empty
            // selected zip shows nothing.
            mView.showErrorDialog(R.string.order_contact_zip_mismatch);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancelling here stops pending order or payment callbacks from touching the view after
        // the screen leaves.
        if (mPaymentSubscription != null) {
            mPaymentSubscription.unsubscribe();
        }
        if (mOrderSubscription != null) {
            mOrderSubscription.unsubscribe();
        }
    }

    @Override
    public void attachView(View view) {
        mView = (OrderContactView) view;
    }

    public void setExtras(OrderDTO order, PaymentDTO payment, OrderConfigDTO orderConfig) {
        mOrder = order;
        mPayment = payment;
        mOrderConfig = orderConfig;

        // When the commerce's country needs no zip, the field is hidden and its value set to null.
        if (isZipCodeRequired()) {
            mView.showZip();
        } else {
            mView.hideZip();
            mView.setZip(null);
        }
    }

    private void initCustomer() {
        CustomerDTO customer = IxberioSession.getInstance().getCustomer();
        // trim() removes the joining space when the first or last name is empty.
        mView.setName((customer.getName() + " " + customer.getLastName()).trim());
        mView.setEmail(customer.getEmail());
        mView.setPhone(customer.getPhone());
        // Only the first saved address prefills street, zip and city; with none, those fields are
        // left untouched.
        if (customer.getAddress() != null && customer.getAddress().size() > 0) {
            AddressDTO address = customer.getAddress().get(0);
            mView.setAddress(address.getStreet());
            mView.setZip(address.getZip());
            mView.setCity(address.getCity());
        }
    }

    public void updateContact(String name, String email, String phone, String street, String city, String zip) {
        // Every field is checked even after one fails, so all invalid fields are flagged together,
        // and each valid field has its error hidden.
        boolean hasError = false;

        // Trim the phone before validating it
        if (!ValidationUtils.isEmpty(phone)) {
            phone = phone.trim();
        }

        if (ValidationUtils.isEmpty(name)) {
            hasError = true;
            mView.showNameError();
        } else {
            mView.hideNameError();
        }

        if (!ValidationUtils.isValidEmail(email)) {
            hasError = true;
            mView.showEmailError();
        } else {
            mView.hideEmailError();
        }

        if (!ValidationUtils.isValidPhone(phone)) {
            hasError = true;
            mView.showPhoneError();
        } else {
            mView.hidePhoneError();
        }

        if (ValidationUtils.isEmpty(street)) {
            hasError = true;
            mView.showAddressError();
        } else {
            mView.hideAddressError();
        }

        if (ValidationUtils.isEmpty(city)) {
            hasError = true;
            mView.showCityError();
        } else {
            mView.hideCityError();
        }

        // Example: for a commerce in Colombia, in any letter case, an empty or invalid zip passes
        // and its error is hidden. With any other country, or none at all, the zip must pass
        // isValidZip.
        if (isZipCodeRequired() && !ValidationUtils.isValidZip(zip)) {
            hasError = true;
            mView.showZipError();
        } else {
            mView.hideZipError();
        }

        if (!hasError) {
            // The same request object goes on both the payment and the order, so both carry
            // identical customer data.
            CustomerRequestDTO customer = new CustomerRequestDTO();
            customer.setFullName(name);
            customer.setEmail(email);
            customer.setPhone(phone);
            // The customer code comes from the session, not from the form.
            customer.setCode(IxberioSession.getInstance().getCustomer().getCode());

            AddressDTO address = new AddressDTO();
            address.setCity(city);
            address.setStreet(street);
            address.setZip(zip);
            customer.setAddress(address);

            mPayment.setCustomer(customer);
            mOrder.setCustomer(customer);

            // Slots are requested without waiting for this save, and a failed save is only
            // printed.
            updateCustomerAddress(address);

            getOrderSlots();
        }
    }

    private void updateCustomerAddress(AddressDTO address) {
        CustomerDTO customer = IxberioSession.getInstance().getCustomer();
        // Replaces the session customer's address list with a one-item list, then sends that
        // customer to the edit use case.
        List<AddressDTO> addresses = new ArrayList<>();
        addresses.add(address);
        customer.setAddress(addresses);

        mSubscription = mEditCustomerUsecase.execute(customer)
        .subscribe(customerDTO -> {
            // Do nothing
        }, Throwable::printStackTrace);
    }

    /*================================
    =            Schedules            =
    ================================*/

    private void getOrderSlots() {
        mView.showProgress();

        mSubscription = mGetOrderSlotsUsecase.execute(mOrder.getCommerceId(), mOrder.getDelivery())
                .subscribe(response -> {
                    mView.hideProgress();

                    // When slots exist, the picker uses the order config's timezone, and its
                    // choice returns through setPickupTime.
                    if (response.isAvailable()) {
                        mView.showPickupDialog(response, mOrderConfig.getTimezone());
                    } else {
                        mView.showErrorDialog(R.string.no_hours);
                    }
                }, error -> {
                    mView.hideProgress();
                    mView.showErrorDialog("");
                });
    }

    public void setPickupTime(Date pickupTime) {
        // The time is stored on the order first, so the create request carries it.
        mOrder.setPickupTime(pickupTime);
        createOrder();
    }

    /*=========================================
    =            Create Order               =
    =========================================*/

    private void createOrder() {
        mView.showProgress();

        mOrderSubscription = mCreateOrderUsecase.execute(mOrder)
                .subscribe(orderResponse -> {
                            // The server-assigned id is copied to the order and to the payment
                            // before createPayment runs, so the payment request refers to this
                            // order.
                            mOrder.setId(orderResponse.getId());
                            mPayment.setOrderId(orderResponse.getId());

                            createPayment();
                        },
                        error -> {
                            mView.hideProgress();
                            mView.showErrorDialog("");
                        });
    }

    /*============================================
    =                Create Payment              =
    ============================================*/

    private void createPayment() {
        // Cash, restaurant ticket and dataphone payments skip the online payment step
        if ("CASH".equals(mPayment.getMethod()) || "TICKET_RESTAURANT".equals(mPayment.getMethod()) ||
                "DATAPHONE".equals(mPayment.getMethod())) {
            mView.showPaymentConfirmation("", mOrder, mOrderConfig);
        } else {
            mPaymentSubscription = mCreatePaymentUsecase.execute(mPayment)
                    .subscribe(paymentResponse -> {
                                // Only a positive amount whose order method is APP or MASTERPASS
                                // gets the hosted payment page, with the response's URLs and id
                                // copied onto mPayment. Example: an amount of 0 with APP goes
                                // straight to confirmation using the returned id.
                                if ((mPayment.getAmount() > 0) && ("APP".equals(mOrder.getPaymentMethod()) || "MASTERPASS".equals(mOrder.getPaymentMethod()))) {
                                    mPayment.setHppUrl(paymentResponse.getHppUrl());
                                    mPayment.setOkUrl(paymentResponse.getOkUrl());
                                    mPayment.setKoUrl(paymentResponse.getKoUrl());
                                    mPayment.setId(paymentResponse.getId());

                                    mView.showPaymentScreen(mPayment, mOrder, mOrderConfig);
                                } else {
                                    mView.showPaymentConfirmation(paymentResponse.getId(), mOrder, mOrderConfig);
                                }
                            },
                            error -> {
                                mView.hideProgress();
                                mView.showErrorDialog("");
                            });
        }
    }

    private String getCommerceCountry() {
        // Each link is null-checked, so a missing order, commerce or address yields null instead
        // of throwing.
        if (mOrder != null && mOrder.getCommerce() != null && mOrder.getCommerce().getAddress() != null) {
            return mOrder.getCommerce().getAddress().getCountry();
        }

        return null;
    }

    /** Checks if the Zip Code is required depending on the Country of the current Commerce */
    private boolean isZipCodeRequired() {
        // A null country counts as needing a zip; a present one is upper-cased before the lookup.
        return getCommerceCountry() == null || !ZIP_CODE_NOT_REQUIRED_COUNTRIES.contains(getCommerceCountry().toUpperCase());
    }

    /**
     * Upper-case country names for which the zip field is hidden and not validated.
     */
    private static final List<String> ZIP_CODE_NOT_REQUIRED_COUNTRIES = Collections.singletonList("COLOMBIA");
}
