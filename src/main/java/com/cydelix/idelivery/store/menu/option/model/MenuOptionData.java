/*
 * Holds one menu item's customisation choices as mapped from JSON: a list of base prices and a
 * list of option groups, each group holding selectable attributes with extra prices. Gson maps
 * only the fields marked @Expose, and the whole tree is Serializable so it can travel in Intent
 * extras. Selection state lives in the selected flags of the beans themselves. getOptionsText
 * summarises the chosen items, getDescription lists the full structure, and isSame compares two
 * instances by selection flags alone.
 */
package com.cydelix.idelivery.store.menu.option.model;

import android.content.Context;
import android.text.TextUtils;

import com.cydelix.idelivery.store.R;
import com.cydelix.idelivery.store.utility.AppUtility;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MenuOptionData implements Serializable{
    /**
     * Both lists start out empty, so JSON without these keys still yields iterable lists; a setter
     * called with null replaces them.
     */
    @SerializedName("base_price") @Expose
    private ArrayList<BasePriceBean> basePrice = new ArrayList<>();
    @Expose
    private ArrayList<OptionDataBean> option = new ArrayList<>();

    public static class BasePriceBean implements Serializable{
        @Expose
        private int id;
        @Expose
        private String title;
        @Expose
        private boolean selected;
        @Expose
        private int price;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public int getPrice() {
            return price;
        }

        /**
         * Returns an empty string for a zero price; otherwise the price is formatted with
         * thousands separators into the dollar_unit template.
         */
        public String getPriceText(Context context) {

            return price != 0 ? String.format(context.getString(R.string.dollar_unit), AppUtility.getPriceWithThousandSeperator(price)) : "";
        }

        public void setPrice(int price) {
            this.price = price;
        }
    }


    public static class OptionDataBean implements Serializable {
        @SerializedName("unit_id") @Expose
        private int unitId;
        @SerializedName("unit_title") @Expose
        private String unitTitle;
        @SerializedName("is_multiple") @Expose
        private boolean isMultiple;
        @Expose
        private boolean required;
        @Expose
        private ArrayList<Attribute> attribute;

        public int getUniId() {
            return unitId;
        }

        public void setUnitId(int unitId) {
            this.unitId = unitId;
        }

        public String getUnitTitle() {
            return unitTitle;
        }

        public void setUnitTitle(String unitTitle) {
            this.unitTitle = unitTitle;
        }

        public boolean getIsMultiple() {
            return isMultiple;
        }

        public void setIsMultiple(boolean multiple) {
            isMultiple = multiple;
        }

        public boolean isRequired() {
            return required;
        }

        public void setRequired(boolean required) {
            this.required = required;
        }

        public ArrayList<Attribute> getAttribute() {
            return attribute;
        }

        /**
         * Builds a new list holding only the selected attributes, in their original order; the
         * attribute list is iterated directly, so it has to be set.
         */
        public ArrayList<Attribute> getSelectAttribute() {
            ArrayList<Attribute> list = new ArrayList<>();
            for (Attribute attr : attribute) {
                if (attr.isSelected()) {
                    list.add(attr);
                }
            }
            return list;
        }
        public void setAttribute(ArrayList<Attribute> attribute) {
            this.attribute = attribute;
        }

        public static class Attribute implements Serializable {
            @Expose
            private int id;
            @Expose
            private String title;
            @Expose
            private boolean selected;
            /**
             * Read from JSON, but with serialize set to false it is left out when Gson writes the
             * object back under Expose-only rules.
             */
            @Expose(serialize = false)
            private String subtitle;
            @Expose
            @SerializedName("extra_price")
            private int extraPrice;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getSubtitle() {
                return subtitle;
            }

            public void setSubtitle(String subtitle) {
                this.subtitle = subtitle;
            }

            public int getExtraPrice() {
                return extraPrice;
            }

            public String getPriceText(Context context) {
                return extraPrice != 0 ? String.format(context.getString(R.string.dollar_unit), AppUtility.getPriceWithThousandSeperator(extraPrice)) : "";
            }

            public void setExtraPrice(int extraPrice) {
                this.extraPrice = extraPrice;
            }

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }
        }

    }

    public ArrayList<BasePriceBean> getBasePrice() {
        return basePrice;
    }

    public void setBasePrice(ArrayList<BasePriceBean> basePrice) {
        this.basePrice = basePrice;
    }

    public ArrayList<OptionDataBean> getOption() {
        return option;
    }

    public void setOption(ArrayList<OptionDataBean> option) {
        this.option = option;
    }


    /**
     * Only the first selected base price counts: its title plus a slash is taken and the scan
     * stops there, even when the title is empty. Every selected attribute across all groups is
     * then appended with a slash, and the trailing slash is cut. Example: base Large with Less ice
     * and No sugar selected gives Large/Less ice/No sugar, and nothing selected gives an empty
     * string.
     */
    public String getOptionsText() {
        String optionText = "";
        if (getBasePrice() != null && getBasePrice().size() > 0) {
            for (int i = 0; i < getBasePrice().size(); i++) {
                if (getBasePrice().get(i).isSelected() == true) { //first select bas price
                    if (!TextUtils.isEmpty(getBasePrice().get(i).getTitle())) {
                        optionText = getBasePrice().get(i).getTitle() + "/";
                    }
                    break;
                }
            }
        }

        if (getOption() != null && getOption().size() > 0) {
            for (int i = 0; i < getOption().size(); i++) {
                if (getOption().get(i).getAttribute() != null && getOption().get(i).getAttribute().size() > 0) {
                    for (int j = 0; j < getOption().get(i).getAttribute().size(); j++) {
                        if (getOption().get(i).getAttribute().get(j).isSelected() == true) {
                            optionText += getOption().get(i).getAttribute().get(j).getTitle() + "/";
                        }
                    }
                }
            }
        }
        if (optionText.endsWith("/")) {
            optionText = optionText.substring(0, optionText.length() - 1);
        }
        return optionText;
    }

    /**
     * Lists every base price title and every group with all of its attribute titles, ignoring
     * selection. Example: base titles S and L plus group Ice with Less and None give
     * S/L/Ice-Less,None.
     */
    public String getDescription() {
        String desc = "";
        for (BasePriceBean o: this.basePrice) {
            String title = o.getTitle();
            if (!TextUtils.isEmpty(title)) {
                if (!desc.isEmpty()) {
                    desc = desc + "/";
                }
                desc = desc + title;
            }
        }

        for (OptionDataBean o : this.option) {
            if (!desc.isEmpty()) {
                desc = desc + "/";
            }
            desc = desc + o.unitTitle;
            String attrDesc = "";
            // A null attribute list counts as empty. The first titled attribute is prefixed with a
            // dash and later ones with a comma, so a group without titled attributes adds only its
            // unit title.
            for (OptionDataBean.Attribute attr : o.getAttribute() != null ? o.getAttribute() : new ArrayList<OptionDataBean.Attribute>()) {
                String title = attr.getTitle();
                if (!TextUtils.isEmpty(title)) {
                    attrDesc = attrDesc.isEmpty()? attrDesc + "-" : attrDesc + ",";
                    attrDesc = attrDesc + title;
                }
            }
            desc = desc + attrDesc;
        }

        return desc;
    }

    /**
     * Compares selection state only, matching lists position by position and ignoring ids, titles
     * and prices. The result is meaningful only when both objects describe the same option layout
     * in the same order, and the argument must not be null.
     */
    public boolean isSame(MenuOptionData option) {
        if (! isSameBasePrice(this.basePrice, option.getBasePrice())) {
            return false;
        }
        if (! isSameOption(this.option, option.getOption())) {
            return false;
        }
        return true;
    }

    /**
     * Two null lists count as equal, while one null list or a size mismatch counts as different.
     * Otherwise the result is true only when every position has the same selected flag; for
     * example, S selected with L not, against S not with L selected, gives false.
     */
    public static boolean isSameBasePrice(ArrayList<BasePriceBean> list1, ArrayList<BasePriceBean> list2) {
        if (list1 == null && list2 == null) {
            return true;
        }

        if (list1 == null || list2 == null) {
            return false;
        }

        if (list1.size() != list2.size()) {
            return false;
        }

        boolean result = true;
        for (int idx = 0, count = list1.size(); idx < count; idx++) {
            BasePriceBean item1 = list1.get(idx);
            BasePriceBean item2 = list2.get(idx);

            if (item1.isSelected() != item2.isSelected()) {
                result = false;
                break;
            }
        }
        return result;
    }

    public static boolean isSameOption(List<OptionDataBean> list1, List<OptionDataBean> list2) {
        if (list1 == null && list2 == null) {
            return true;
        }

        if (list1 == null || list2 == null) {
            return false;
        }

        if (list1.size() != list2.size()) {
            return false;
        }

        boolean result = true;
        for (int idx = 0, count = list1.size(); idx < count; idx++) {
            List<OptionDataBean.Attribute> attList1 = list1.get(idx).attribute;
            List<OptionDataBean.Attribute> attList2 = list2.get(idx).attribute;

            // Two null attribute lists count as a match and the loop moves on to the next group;
            // exactly one null list ends the comparison as different.
            if (attList1 == null || attList2 == null) {
                if (attList1 != attList2) {
                    result = false;
                    break;
                }
                continue;
            }

            if (attList1.size() != attList2.size()) {
                result = false;
                break;
            }

            for (int jdx = 0, countAtt = attList1.size(); jdx < countAtt; jdx++) {
                OptionDataBean.Attribute aatar1 = attList1.get(jdx);
                OptionDataBean.Attribute aatar2 = attList2.get(jdx);
                if (aatar1.isSelected() != aatar2.isSelected()) {
                    result = false;
                    break;
                }
            }

            // The inner break only leaves the attribute loop, so this check is what stops the
            // group loop once a mismatch has been found.
            if (! result) {
                break;
            }
        }

        return result;
    }
}
