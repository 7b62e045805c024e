/*
 * Holds a commerce's ordering configuration as JSON data, with Gson mapping the delivery,
 * takeAway, onSite and minAmountDiscount keys onto the annotated fields. On top of getters and
 * setters, it resolves per-order values: the payment methods for a delivery type, the delivery
 * area matching a customer's code, and that area's price, minimum amount and free-delivery
 * threshold. The area lookup feeds the pricing methods, which receive a matched DeliveryAreaDTO or
 * null. Each falls back to the configuration-wide value when the area is null or leaves its own
 * value at zero.
 */
package com.ixberio.klikinapp.model.entities;

import com.annimon.stream.Stream;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class OrderConfigDTO {

    /**
     * These are the key names that getDeliveryType maps the upper-case delivery types to, and the
     * keys used to look up the paymentMethods map.
     */
    private static final String DELIVERY_TYPE_DELIVERY = "delivery";
    private static final String DELIVERY_TYPE_TAKE_AWAY = "takeAway";
    private static final String DELIVERY_TYPE_ON_SITE = "onSite";

    private String commerceId;
    private String franchiseId;

    @SerializedName("delivery")
    private boolean deliveryEnabled;
    @SerializedName("takeAway")
    private boolean takeAwayEnabled;
    @SerializedName("onSite")
    private boolean onSiteEnabled;

    private boolean active;

    private long deliveryPrice;
    private float deliveryTime;
    private DurationDTO deliveryDuration;
    private int minAmountDelivery;

    /**
     * Read as "ZIP" or "AREA" by the area lookups; it decides how a customer's code is matched
     * against deliveryAreas.
     */
    private String deliveryAreaType;
    private List<DeliveryAreaDTO> deliveryAreas;
    private List<String> zipCodes;

    private String timezone;
    private String currency;

    private List<SlotDTO> slots;

    private boolean tableNumberAvailable;

    private List<String> allowedPaymentMethods;
    /**
     * Payment methods per delivery type; allowedPaymentMethods is the fallback when a type has no
     * entry or an empty list.
     */
    private Map<String, List<String>> paymentMethods;
    private DailyDiscountsDTO dailyDiscounts;

    @SerializedName("minAmountDiscount")
    private OrderMinAmountDiscountDTO mMinAmountDiscount;

    private FranchiseDTO franchise;
    private List<Date> exceptionDays;
    private int max;

    public OrderConfigDTO() { }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public String getCommerceId() {
        return commerceId;
    }

    public void setCommerceId(String commerceId) {
        this.commerceId = commerceId;
    }

    public String getFranchiseId() {
        return franchiseId;
    }

    public void setFranchiseId(String franchiseId) {
        this.franchiseId = franchiseId;
    }

    public boolean isDeliveryEnabled() {
        return deliveryEnabled;
    }

    public void setDeliveryEnabled(boolean deliveryEnabled) {
        this.deliveryEnabled = deliveryEnabled;
    }

    public boolean isTakeAwayEnabled() {
        return takeAwayEnabled;
    }

    public void setTakeAwayEnabled(boolean takeAwayEnabled) {
        this.takeAwayEnabled = takeAwayEnabled;
    }

    public boolean isOnSiteEnabled() {
        return onSiteEnabled;
    }

    public void setOnSiteEnabled(boolean onSiteEnabled) {
        this.onSiteEnabled = onSiteEnabled;
    }

    public long getDeliveryPrice() {
        return deliveryPrice;
    }

    public void setDeliveryPrice(long deliveryPrice) {
        this.deliveryPrice = deliveryPrice;
    }

    public float getDeliveryTime() {
        return deliveryTime;
    }

    public void setDeliveryTime(float deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public String getDeliveryAreaType() {
        return deliveryAreaType;
    }

    public void setDeliveryAreaType(String deliveryAreaType) {
        this.deliveryAreaType = deliveryAreaType;
    }

    public List<DeliveryAreaDTO> getDeliveryAreas() {
        return deliveryAreas;
    }

    public void setDeliveryAreas(List<DeliveryAreaDTO> deliveryAreas) {
        this.deliveryAreas = deliveryAreas;
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public List<String> getZipCodes() {
        return zipCodes;
    }

    public void setZipCodes(List<String> zipCodes) {
        this.zipCodes = zipCodes;
    }

    public List<Date> getExceptionDays() {
        return exceptionDays;
    }

    public void setExceptionDays(List<Date> exceptionDays) {
        this.exceptionDays = exceptionDays;
    }

    public FranchiseDTO getFranchise() {
        return franchise;
    }

    public void setFranchise(FranchiseDTO franchise) {
        this.franchise = franchise;
    }

    public List<SlotDTO> getSlots() {
        return slots;
    }

    public void setSlots(List<SlotDTO> slots) {
        this.slots = slots;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public boolean isTableNumberAvailable() {
        return tableNumberAvailable;
    }

    public void setTableNumberAvailable(boolean tableNumberAvailable) {
        this.tableNumberAvailable = tableNumberAvailable;
    }

    public String getTimezone() {
        return timezone;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public int getMinAmountDelivery() {
        return minAmountDelivery;
    }

    public void setMinAmountDelivery(int minAmountDelivery) {
        this.minAmountDelivery = minAmountDelivery;
    }

    public DurationDTO getDeliveryDuration() {
        return deliveryDuration;
    }

    public void setDeliveryDuration(DurationDTO deliveryDuration) {
        this.deliveryDuration = deliveryDuration;
    }

    public List<String> getAllowedPaymentMethods() {
        return allowedPaymentMethods;
    }

    public void setAllowedPaymentMethods(List<String> allowedPaymentMethods) {
        this.allowedPaymentMethods = allowedPaymentMethods;
    }

    public Map<String, List<String>> getPaymentMethods() {
        return paymentMethods;
    }

    public void setPaymentMethods(Map<String, List<String>> paymentMethods) {
        this.paymentMethods = paymentMethods;
    }

    /**
     * Accepts either form of a delivery type: "TAKE_AWAY" is mapped to "takeAway" before the
     * lookup, while "takeAway" or any other string passes through unchanged. A missing, null or
     * empty list for that key yields the general allowedPaymentMethods, which may itself be null.
     */
    public List<String> getAllowedPaymentMethods(String deliveryType) {
        List<String> allowedPaymentMethods = null;
        if (paymentMethods != null && paymentMethods.containsKey(getDeliveryType(deliveryType))) {
            allowedPaymentMethods = paymentMethods.get(getDeliveryType(deliveryType));
        }

        if (allowedPaymentMethods == null || allowedPaymentMethods.isEmpty()) {
            allowedPaymentMethods = this.allowedPaymentMethods;
        }

        return allowedPaymentMethods;
    }

    /**
     * Checks only the general list and ignores per-type entries; that list must be non-null here.
     */
    public boolean isAppPaymentAvailable() {
        return allowedPaymentMethods.contains("APP");
    }

    /**
     * The lookup runs twice, once for the null check and once for contains.
     */
    public boolean isAppPaymentAvailable(String deliveryType) {
        return getAllowedPaymentMethods(deliveryType) != null && getAllowedPaymentMethods(deliveryType).contains("APP");
    }

    public DailyDiscountsDTO getDailyDiscounts() {
        return dailyDiscounts;
    }

    public void setDailyDiscounts(DailyDiscountsDTO dailyDiscounts) {
        this.dailyDiscounts = dailyDiscounts;
    }

    /**
     * Any type other than "ZIP" yields an empty list; the area type itself must be set, since
     * equals is called on it.
     */
    public List<String> getDeliveryAreaZips() {
        List<String> zips = new ArrayList<>();
        if (!getDeliveryAreaType().equals("ZIP")) {
            return zips;
        }
        Stream.of(getDeliveryAreas()).forEach(deliveryAreaDTO -> zips.add(deliveryAreaDTO.getCode()));

        return zips;
    }

    /**
     * Returns null for a null code, an unset type, no areas, or any type other than "ZIP" or
     * "AREA".
     */
    public DeliveryAreaDTO getDeliveryArea(String code) {
        if (code == null || deliveryAreaType == null || deliveryAreas == null || deliveryAreas.isEmpty()) {
            return null;
        }
        DeliveryAreaDTO deliveryArea = null;
        switch (deliveryAreaType) {
            case "ZIP":
                // An exact, case-insensitive code match ends the loop at once and wins even over a
                // wildcard match found earlier.
                for (DeliveryAreaDTO deliveryAreaDTO : deliveryAreas) {
                    if (code.equalsIgnoreCase(deliveryAreaDTO.getCode())) {
                        deliveryArea = deliveryAreaDTO;
                        break;
                    }
                    // Codes with a "*" match by prefix; the longest matching prefix wins
                    int pos = deliveryAreaDTO.getCode().indexOf("*");
                    // Here pos is the length of the prefix before the star. For areas "28*" and
                    // "280*" and code "28013", "28*" matches first with pos 2, then "280*"
                    // replaces it because the stored star index 2 is less than 3. A later wildcard
                    // with an equally long prefix does not replace the earlier one, as the
                    // comparison is strict.
                    if (pos != -1
                            && code.length() >= pos
                            && deliveryAreaDTO.getCode().substring(0, pos)
                            .equalsIgnoreCase(code.substring(0, pos))
                            && (deliveryArea == null || deliveryArea.getCode()
                            .indexOf("*") < pos)) {
                        deliveryArea = deliveryAreaDTO;
                    }
                }
                break;
            case "AREA":
                // AREA codes must match exactly and case-sensitively; the first matching area
                // wins.
                deliveryArea = Stream.of(deliveryAreas).filter(deliveryAreaDTO -> deliveryAreaDTO.getCode().equals(code))
                        .findFirst()
                        .orElse(null);
                break;
        }

        return deliveryArea;
    }

    /**
     * A zero area price means the area has no price of its own, so the configuration-wide
     * deliveryPrice applies; a null area behaves the same.
     */
    public long getDeliveryPrice(DeliveryAreaDTO deliveryArea) {
        if (deliveryArea != null && deliveryArea.getPrice() != 0) {
            return deliveryArea.getPrice();
        } else {
            return getDeliveryPrice();
        }
    }

    /**
     * Example: an area price of 300 with a free-delivery threshold of 2000 returns 0 for an order
     * of 2500 and 300 for an order of 1500. Without a threshold the area or default price is
     * always returned.
     */
    public long getDeliveryPrice(DeliveryAreaDTO deliveryArea, long orderAmount) {
        long deliveryPrice = getDeliveryPrice(deliveryArea);
        Integer freeDeliveryMinAmount = getFreeDeliveryMinAmount(deliveryArea);
        if (freeDeliveryMinAmount != null && orderAmount >= freeDeliveryMinAmount) {
            deliveryPrice = 0;
        }
        return deliveryPrice;
    }

    /**
     * Same fallback rule as the price: a zero area minimum defers to minAmountDelivery.
     */
    public int getMinAmountDelivery(DeliveryAreaDTO deliveryArea) {
        if (deliveryArea != null && deliveryArea.getMinAmount() != 0) {
            return deliveryArea.getMinAmount();
        } else {
            return getMinAmountDelivery();
        }
    }

    /**
     * A threshold of zero or below means the area offers no free delivery, reported as null rather
     * than 0; no configuration-wide threshold exists to fall back to.
     */
    public Integer getFreeDeliveryMinAmount(DeliveryAreaDTO deliveryArea) {
        if (deliveryArea == null || deliveryArea.getMinAmountFreeDelivery() <= 0) {
            return null;
        } else {
            return deliveryArea.getMinAmountFreeDelivery();
        }
    }

    /**
     * Applies the same threshold test as the two-argument getDeliveryPrice, comparing a float
     * amount against the integer threshold.
     */
    public boolean hasFreeDelivery(DeliveryAreaDTO deliveryArea, float orderAmount) {
        Integer freeDeliveryMinAmount = getFreeDeliveryMinAmount(deliveryArea);
        return freeDeliveryMinAmount != null && orderAmount >= freeDeliveryMinAmount;
    }

    /**
     * Translates the upper-case delivery types into the JSON key names; null and any other value
     * are returned unchanged.
     */
    private String getDeliveryType(String deliveryType) {
        if (deliveryType != null) {
            switch (deliveryType) {
                case "ON_SITE":
                    deliveryType = DELIVERY_TYPE_ON_SITE;
                    break;
                case "TAKE_AWAY":
                    deliveryType = DELIVERY_TYPE_TAKE_AWAY;
                    break;
                case "DELIVERY":
                    deliveryType = DELIVERY_TYPE_DELIVERY;
                    break;
            }
        }
        return deliveryType;
    }

    public OrderMinAmountDiscountDTO getMinAmountDiscount() {
        return mMinAmountDiscount;
    }

    public void setMinAmountDiscount(OrderMinAmountDiscountDTO minAmountDiscount) {
        mMinAmountDiscount = minAmountDiscount;
    }
}
