/*
 * Decides which marketing offers apply to the current order and what each is worth. An offer
 * applies when checkMatchAll passes its period, condition, take-method and store tests;
 * initCampaignSelected filters a campaign list with it and keeps the one offer with the largest
 * discount, and sortMarketingArray lists matching offers first. getMarketingDesc and the
 * getMatch...Desc methods turn each failed test into localized text. Discounts come from an
 * offer's benefits, summed, capped by the offer's maximum, and rounded through the BigDecimal
 * helpers.
 */
package com.cydelix.idelivery.store.onsiteorder.marketing.utility;

import android.content.Context;
import android.text.TextUtils;

import com.cydelix.idelivery.store.R;
import com.cydelix.idelivery.store.app.Constants;
import com.cydelix.idelivery.store.onsiteorder.marketing.model.MarketingData;
import com.cydelix.idelivery.store.utility.AppUtility;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MarketingUtility {
    /**
     * Returns at most one offer. The caller's list is changed in place: offers that fail
     * checkMatchAll are removed from it.
     */
    public static List<MarketingData> initCampaignSelected(
            List<MarketingData> campaignMarketingArray,
            Constants.OrderTakeMethod takeMethodId,
            int storeId,
            int productTotal,
            int productQtyAll,
            List<Integer> productValueList) {

        List<MarketingData> selectedMarketingArray = new ArrayList<>();

        //check matches products
        if (campaignMarketingArray != null && !campaignMarketingArray.isEmpty()) {
            // Walks backwards so each removal shifts only indices already visited.
            for (int i = campaignMarketingArray.size() - 1; i >= 0; i--) {
                //filter data
                if (!checkMatchAll(campaignMarketingArray.get(i), productTotal, productQtyAll,
                        takeMethodId, storeId)) {
                    campaignMarketingArray.remove(i);
                }
            }
        }

        //default select max discount
        if (campaignMarketingArray != null && !campaignMarketingArray.isEmpty()) {

            int campaignMarketingFinalIndex = -1;
            // Starting at 0 with a strict greater-than means an offer worth 0 is never picked, and
            // on a tie the earlier offer wins. Example: discounts [200, 350, 350] select index 1.
            int maxDiscountPrice = 0;

            for (int i = 0; i < campaignMarketingArray.size(); i++) {
                //final discount price for marketing
                int campaignMarketingItemDiscountPrice = getMarketingSingleDiscountValue(
                        campaignMarketingArray.get(i), productTotal, productValueList);

                if (campaignMarketingItemDiscountPrice > maxDiscountPrice) {
                    campaignMarketingFinalIndex = i;
                    maxDiscountPrice = campaignMarketingItemDiscountPrice;
                }
            }
            // select max discount
            if (campaignMarketingFinalIndex != -1 && campaignMarketingFinalIndex < campaignMarketingArray.size()) {
                selectedMarketingArray.add(
                        campaignMarketingArray.get(campaignMarketingFinalIndex));
            }
        }

        return selectedMarketingArray;
    }

    /**
     * Returns a new list with matching offers first, then the rest, each group ordered by end
     * date, earliest first. The input list is left untouched; a null or empty input is returned as
     * is.
     */
    public static List<MarketingData> sortMarketingArray(List<MarketingData> originMarketingArray,
                                                         int productTotal, int productQtyAll,
                                                         Constants.OrderTakeMethod takeMethodId, int storeId) {
        if (originMarketingArray != null && !originMarketingArray.isEmpty()) {
            List<MarketingData> mAvailableMarketingList = new ArrayList<>();
            List<MarketingData> mUnavailableMarketingList = new ArrayList<>();

            //check all available marketing
            for (MarketingData item : originMarketingArray) {
                if (checkMatchAll(item, productTotal, productQtyAll, takeMethodId, storeId)) {
                    mAvailableMarketingList.add(item);
                } else {
                    mUnavailableMarketingList.add(item);
                }
            }

            List<MarketingData> allMarketingList = new ArrayList<>();
            //sort for marketing dataList of available
            if (!mAvailableMarketingList.isEmpty()) {
                // Collections.sort is stable, so offers with equal end dates keep their input
                // order.
                Collections.sort(mAvailableMarketingList, new MarketingDataComparator());
                allMarketingList.addAll(mAvailableMarketingList);
            }

            //sort marketing dataList of not available
            if (!mUnavailableMarketingList.isEmpty()) {
                Collections.sort(mUnavailableMarketingList, new MarketingDataComparator());
                allMarketingList.addAll(mUnavailableMarketingList);
            }
            originMarketingArray = allMarketingList;
        }

        return originMarketingArray;
    }

    /**
     * Tests run in a fixed order and stop at the first failure, so the period check always runs
     * first.
     */
    public static boolean checkMatchAll(MarketingData marketingItem, int productTotal,
                                        int productQtyAll, Constants.OrderTakeMethod takeMethodId, int storeId) {
        if (!checkMatchPeriod(marketingItem)) {
            return false;
        }

        if (!checkMatchCondition(marketingItem, productTotal, productQtyAll)) {
            return false;
        }

        if (!checkMatchTakeMethod(marketingItem, takeMethodId)) {
            return false;
        }

        if (!checkMatchStore(marketingItem, storeId)) {
            return false;
        }

        return true;
    }

    /**
     * Lists each failed test in the order store, condition, take method, period, joined by "/". A
     * slash is added only when text already exists, so an empty part adds nothing. Example: wrong
     * store and expired gives store text + "/" + expired text.
     */
    public static String getMarketingDesc(Context context, MarketingData dataItem, int productTotal, int productQtyAll,
                                          Constants.OrderTakeMethod takeMethodId, int storeId) {
        String desc = "";
        if (!checkMatchStore(dataItem, storeId)) {
            desc += (TextUtils.isEmpty(desc) ? "" : "/");
            desc += getMatchStoreDesc(context, dataItem);
        }

        if (!checkMatchCondition(dataItem, productTotal, productQtyAll)) {
            desc += (TextUtils.isEmpty(desc) ? "" : "/");
            desc += getMatchConditionDesc(context, dataItem, productTotal, productQtyAll);
        }

        if (!checkMatchTakeMethod(dataItem, takeMethodId)) {
            desc += (TextUtils.isEmpty(desc) ? "" : "/");
            desc += getMatchTakeMethodDesc(context, dataItem);
        }

        if (!checkMatchPeriod(dataItem)) {
            desc += (TextUtils.isEmpty(desc) ? "" : "/");
            desc += getMatchPeriodDesc(context, dataItem);
        }
        return desc;
    }

    public static boolean checkMatchPeriod(MarketingData marketingItem) {
        // Compares in milliseconds against stored seconds times 1000; both bounds are inclusive.
        long nowTimestamp = Calendar.getInstance().getTimeInMillis();
        long startTimestamp = marketingItem.getStartDate() * 1000;
        long endTimestamp = marketingItem.getEndDate() * 1000;
        if ((nowTimestamp >= startTimestamp) && (nowTimestamp <= endTimestamp)) {
            return true;
        }
        return false;
    }

    public static String getMatchPeriodDesc(Context context, MarketingData marketingItem) {
        // After-end is tested before before-start. The generic text covers any other case, such as
        // a start later than the end.
        if (checkAfterFromPeriod(marketingItem)) {
            return context.getString(R.string.marketing_use_not_match_after_period);
        } else if (checkBeforeFromPeriod(marketingItem)) {
            return context.getString(R.string.marketing_use_not_match_before_period);
        }
        return context.getString(R.string.marketing_use_not_match_period);
    }

    public static boolean checkBeforeFromPeriod(MarketingData marketingItem) {
        long nowTimestamp = Calendar.getInstance().getTimeInMillis();
        long startTimestamp = marketingItem.getStartDate() * 1000;
        long endTimestamp = marketingItem.getEndDate() * 1000;
        if ((nowTimestamp < startTimestamp) && (nowTimestamp < endTimestamp)) {
            return true;
        }
        return false;
    }

    public static boolean checkAfterFromPeriod(MarketingData marketingItem) {
        long nowTimestamp = Calendar.getInstance().getTimeInMillis();
        long startTimestamp = marketingItem.getStartDate() * 1000;
        long endTimestamp = marketingItem.getEndDate() * 1000;
        if ((nowTimestamp > startTimestamp) && (nowTimestamp > endTimestamp)) {
            return true;
        }
        return false;
    }

    /**
     * Every Price and Quantity condition must hold, and other types are ignored, so an empty
     * condition list matches. Example: Price 500 and Quantity 3 with total 600 and quantity 2
     * fails.
     */
    public static boolean checkMatchCondition(MarketingData marketingItem, int productTotal, int productQtyAll) {
        if (marketingItem == null) {
            return false;
        }

        boolean result = true;
        for (MarketingData.ConditionBean item : marketingItem.getCondition()) {
            if (item.getTypeEnum() == MarketingData.MarketingCondition.Price) {
                // Compares the int total with a float threshold; &= keeps a false once any
                // condition fails.
                result &= productTotal >= item.getValue();

            } else if (item.getTypeEnum() == MarketingData.MarketingCondition.Quantity) {
                result &= productQtyAll >= item.getValue();
            }
        }

        return result;
    }

    public static String getMatchConditionDesc(Context context, MarketingData marketingItem, int productTotal, int productQtyAll) {
        StringBuilder resultBuilder = new StringBuilder();
        for (MarketingData.ConditionBean item : marketingItem.getCondition()) {
            if (item.getTypeEnum() == MarketingData.MarketingCondition.Price) {
                if (productTotal >= item.getValue()) {
                    continue;
                } else {
                    // Shows how much is still missing: Price 500 with total 320 formats a
                    // shortfall of 180. The cast drops any fraction of the difference.
                    resultBuilder.append(String.format(context.getString(R.string.marketing_use_not_match_condition_price),
                            AppUtility.getPriceWithThousandSeperator((int) (item.getValue() - productTotal))));
                }
            } else if (item.getTypeEnum() == MarketingData.MarketingCondition.Quantity) {
                if (productQtyAll >= item.getValue()) {
                    continue;
                } else {
                    // Shows how many items are still missing: Quantity 3 with 1 in the order gives
                    // 2.
                    resultBuilder.append(String.format(context.getString(R.string.marketing_use_not_match_condition_quantity),
                            (int) (item.getValue() - productQtyAll)));
                }
            }
        }
        return resultBuilder.toString();
    }

    public static boolean checkMatchTakeMethod(MarketingData marketingItem, Constants.OrderTakeMethod takeMethodId) {
        if (marketingItem == null) {
            return false;
        }


        // An offer with no take method, or an unknown code, matches any order.
        if (marketingItem.getTakeMethodEnum() == Constants.OrderTakeMethod.None) {
            return true;
        }

        if (marketingItem.getTakeMethodEnum() == takeMethodId) {
            return true;
        }

        return false;
    }

    /**
     * Returns "" when the offer has no specific take method, so getMarketingDesc adds no text for
     * it.
     */
    public static String getMatchTakeMethodDesc(Context context, MarketingData marketingItem) {
        String name = "";
        if (marketingItem.getTakeMethodEnum() == Constants.OrderTakeMethod.Delivery) {
            name = context.getString(R.string.order_take_method_delivery);
        } else if (marketingItem.getTakeMethodEnum() == Constants.OrderTakeMethod.Takeout) {
            name = context.getString(R.string.order_take_method_takeout);
        } else if (marketingItem.getTakeMethodEnum() == Constants.OrderTakeMethod.Dinein) {
            name = context.getString(R.string.order_take_method_dinein);
        }

        if (!TextUtils.isEmpty(name)) {
            return String.format(context.getString(R.string.marketing_use_specific_take_method), name);
        }
        return "";
    }

    /**
     * A store id of 0 on the offer matches any store; otherwise the ids must be equal.
     */
    public static boolean checkMatchStore(MarketingData marketingItem, int storeId) {
        if (marketingItem == null) {
            return false;
        }

        if (marketingItem.hasSpecificStoreUseCondition()) {
            return marketingItem.getStoreId() == storeId;
        }

        return true;
    }

    /**
     * Returns "" when the offer has no store name.
     */
    public static String getMatchStoreDesc(Context context, MarketingData marketingItem) {
        if (!TextUtils.isEmpty(marketingItem.getStoreName())) {
            return String.format(context.getString(R.string.marketing_use_specific_store), marketingItem.getStoreName());
        }

        return "";
    }

    /**
     * Sums each offer's separately capped discount; a null or empty list gives 0. No overall cap
     * is applied across offers.
     */
    public static int getMarketingDiscountValue(List<MarketingData> selMarketingArray,
                                                int productTotal, List<Integer> productValueList) {
        int discountPrice = 0;
        if (selMarketingArray != null && selMarketingArray.size() > 0) {
            for (int i = 0; i < selMarketingArray.size(); i++) {
                discountPrice += getMarketingSingleDiscountValue(selMarketingArray.get(i), productTotal, productValueList);
            }
        }
        return discountPrice;
    }

    /**
     * Sorts valueSetAll ascending in place, so the caller's list order changes.
     */
    public static int getMarketingSingleDiscountValue(MarketingData marketingItem,
                                                      int productTotal, List<Integer> valueSetAll) {
        int discountPrice = 0;
        Collections.sort(valueSetAll);

        for (MarketingData.BenefitBean benefitItem : marketingItem.getBenefit()) {
            if (benefitItem.getTypeEnum() == MarketingData.MarketingBenefit.DiscountPercent) {
                // The value is the percentage charged, and the discount is what remains. Example:
                // total 1000 and value 80 gives 1000 × 0.8 = 800, so the discount is 200.
                double discountPriceItem = mul(productTotal, div(benefitItem.getValue(), 100));
                discountPrice += productTotal - (int) Math.round(discountPriceItem);
            } else if (benefitItem.getTypeEnum() == MarketingData.MarketingBenefit.DiscountPrice) {
                discountPrice += benefitItem.getValue();
            } else if (benefitItem.getTypeEnum() == MarketingData.MarketingBenefit.FreeQuantity) {
                // Free items are taken from the cheapest prices. Example: value 2 with prices
                // [300, 100, 200] sorted to [100, 200, 300] adds 300. The count is limited by the
                // list size.
                for (int ii = 0; ii < benefitItem.getValue() && ii < valueSetAll.size(); ii++) {
                    discountPrice += valueSetAll.get(ii);
                }
            }
            //check max discount
            if (marketingItem.hasBenefitMaxValue()) {
                if (discountPrice > marketingItem.getBenefitMaxValue()) {
                    discountPrice = marketingItem.getBenefitMaxValue();
                }
            }
        }

        return discountPrice;
    }

    public static double sum(double d1, double d2) {
        // Going through Double.toString builds the decimal shown for the double, not its exact
        // binary value, which keeps results like 0.1 + 0.2 at 0.3.
        BigDecimal bd1 = new BigDecimal(Double.toString(d1));
        BigDecimal bd2 = new BigDecimal(Double.toString(d2));
        return bd1.add(bd2).doubleValue();
    }

    public static double sub(double d1, double d2) {
        BigDecimal bd1 = new BigDecimal(Double.toString(d1));
        BigDecimal bd2 = new BigDecimal(Double.toString(d2));
        return bd1.subtract(bd2).doubleValue();
    }

    public static double mul(double d1, double d2) {
        BigDecimal bd1 = new BigDecimal(Double.toString(d1));
        BigDecimal bd2 = new BigDecimal(Double.toString(d2));
        // Rounds the product to a whole number, half up, so 12.5 becomes 13.
        return bd1.multiply(bd2).setScale(0, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    public static double div(double d1, double d2) {
        // A zero divisor returns 0 instead of throwing.
        if (d2 == 0) {
            return 0;
        }
        BigDecimal bd1 = new BigDecimal(Double.toString(d1));
        BigDecimal bd2 = new BigDecimal(Double.toString(d2));
        // Keeps 10 decimal places, half up, so 80 / 100 gives 0.8 exactly.
        return bd1.divide(bd2, 10, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * Orders offers by end date, earliest first. Explicit comparisons avoid the long overflow that
     * subtracting two dates could cause.
     */
    public static class MarketingDataComparator implements Comparator<MarketingData> {

        @Override
        public int compare(MarketingData marketingData, MarketingData t1) {
            if (marketingData.getEndDate() > t1.getEndDate()) {
                return 1;
            } else if (marketingData.getEndDate() < t1.getEndDate()) {
                return -1;
            } else {
                return 0;
            }
        }
    }
}
