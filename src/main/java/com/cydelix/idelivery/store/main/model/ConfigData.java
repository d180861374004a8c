/*
 * Holds the store app's remote configuration as Gson-mapped beans: a process step list, reject
 * reasons, side-menu and member function lists, and Android upgrade prompts. Each menu entry is a
 * FunctionData whose index string maps to a FunctionType, and that type in turn picks the
 * page-transition animation. The entry's free-form JSON argument can be queried by key.
 * FunctionData keeps argument through Java serialization by writing it as JSON text after the
 * default fields. The static version helpers split a dotted version string, read its first three
 * parts as integers and compare them with the installed package's versionName, while
 * AppVersionUpgradeAction turns a stored integer back into an upgrade kind.
 */
package com.cydelix.idelivery.store.main.model;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.cydelix.idelivery.store.app.Constants.FunctionType;
import com.cydelix.idelivery.store.base.BaseActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.annotations.SerializedName;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamField;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.regex.PatternSyntaxException;

public class ConfigData implements Serializable {
    private ProcessBean process;
    private RejectBean reject;
    /**
     * The JSON key is "sidemenu", while the field and its accessors are named slidemenu.
     */
    @SerializedName("sidemenu")
    private SlidemenuBean slidemenu;
    private MemberBean member;
    @SerializedName("app_version")
    private AppVersionBean appVersion;

    public AppVersionBean getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(AppVersionBean appVersion) {
        this.appVersion = appVersion;
    }

    public ProcessBean getProcess() {
        return process;
    }

    public void setProcess(ProcessBean process) {
        this.process = process;
    }

    public RejectBean getReject() {
        return reject;
    }

    public void setReject(RejectBean reject) {
        this.reject = reject;
    }

    public SlidemenuBean getSlidemenu() {
        return slidemenu;
    }

    public void setSlidemenu(SlidemenuBean slidemenu) {
        this.slidemenu = slidemenu;
    }

    public MemberBean getMember() {
        return member;
    }

    public void setMember(MemberBean member) {
        this.member = member;
    }

    /**
     * Member-area entries are parsed as FunctionData, so the same index-to-FunctionType mapping
     * and animation choice apply to them.
     */
    public static class MemberBean implements Serializable {
        private ArrayList<FunctionData> function;

        public ArrayList<FunctionData> getFunction() {
            return function;
        }

        public void setFunction(ArrayList<FunctionData> function) {
            this.function = function;
        }
    }

    /**
     * Side-menu content in two separate lists, read from "shortcut_functions" and "functions".
     * Either list is null when its key is absent.
     */
    public static class SlidemenuBean implements Serializable {
        @SerializedName("shortcut_functions")
        private ArrayList<FunctionData> shortcutFunction;
        @SerializedName("functions")
        private ArrayList<FunctionData> function;

        public ArrayList<FunctionData> getShortcutFunction() {
            return shortcutFunction;
        }

        public void setShortcutFunction(ArrayList<FunctionData> shortcutFunction) {
            this.shortcutFunction = shortcutFunction;
        }

        public ArrayList<FunctionData> getFunction() {
            return function;
        }

        public void setFunction(ArrayList<FunctionData> function) {
            this.function = function;
        }
    }

    /**
     * One configurable menu entry. index selects the behaviour through getFunctionType; title,
     * subtitle and icon are plain display strings; argument carries entry-specific JSON; needLogin
     * is read from "need_login".
     */
    public static class FunctionData implements Serializable {
        private String index;
        private String title;
        private String subtitle;
        private String icon;
        /**
         * May hold any JSON shape (object, array or primitive). isArgumentValid inspects it only
         * when it is an object.
         */
        private JsonElement argument;
        @SerializedName("need_login")
        private boolean needLogin;

        /**
         * Restricts default Java serialization to these five fields. Their names must match the
         * Java field names exactly (needLogin, not need_login). argument is left out here and is
         * handled by writeObject and readObject.
         */
        private static final ObjectStreamField[] serialPersistentFields = {
                new ObjectStreamField("index", String.class),
                new ObjectStreamField("title", String.class),
                new ObjectStreamField("subtitle", String.class),
                new ObjectStreamField("icon", String.class),
                new ObjectStreamField("needLogin", boolean.class)
        };

        /**
         * Writes the listed fields, then argument as its JSON text (or null). readObject must read
         * the same two parts in the same order, or the stream is misread.
         */
        private void writeObject(ObjectOutputStream out) throws IOException {
            out.defaultWriteObject();
            out.writeObject(argument == null ? null : argument.toString());
        }

        /**
         * Mirrors writeObject. It restores the listed fields, then reparses the JSON text into a
         * new JsonElement; a null string restores argument as null.
         */
        private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
            in.defaultReadObject();
            String json = (String) in.readObject();
            argument = json == null ? null : new JsonParser().parse(json);
        }

        /**
         * Maps the stored index; a null or unrecognised index yields FunctionType.None.
         */
        public FunctionType getFunctionType() {
            return getFunctionTypeByString(index);
        }

        /**
         * Matches the string exactly and case-sensitively against a fixed list; anything unmatched
         * stays FunctionType.None. For example, "setting" gives Setting, but "Setting" gives None.
         * "delivery_area" maps to DriverArea.
         */
        public FunctionType getFunctionTypeByString(String indexString) {
            FunctionType result = FunctionType.None;

            // TextUtils.isEmpty covers both null and "", so the equals calls below never run on a
            // null string.
            if (!TextUtils.isEmpty(indexString)) {
                if (indexString.equals("order_manager")) {
                    result = FunctionType.OrderManager;
                } else if (indexString.equals("order_finder")) {
                    result = FunctionType.OrderFinder;
                } else if (indexString.equals("on_site_order")) {
                    result = FunctionType.OnSiteOrder;
                } else if (indexString.equals("assign_driver")) {
                    result = FunctionType.AssignDriver;
                } else if (indexString.equals("delivery_area")) {
                    result = FunctionType.DriverArea;
                } else if (indexString.equals("onder_online")) {
                    result = FunctionType.OrderOnline;
                } else if (indexString.equals("check_inventory")) {
                    result = FunctionType.CheckInventory;
                } else if (indexString.equals("member_area")) {
                    result = FunctionType.Member;
                } else if (indexString.equals("backend_system")) {
                    result = FunctionType.BackendSystem;
                } else if (indexString.equals("webview")) {
                    result = FunctionType.Webview;
                } else if (indexString.equals("browser")) {
                    result = FunctionType.Browser;
                } else if (indexString.equals("settle_accounts")) {
                    result = FunctionType.SettleAccounts;
                } else if (indexString.equals("setting")) {
                    result = FunctionType.Setting;
                } else if (indexString.equals("close_store")) {
                    result = FunctionType.CloseStore;
                } else if (indexString.equals("open_cash_drawer")) {
                    result = FunctionType.OpenCashDrawer;
                } else if (indexString.equals("invoice_setting")) {
                    result = FunctionType.InvoiceSetting;
                }
            }

            return result;
        }

        /**
         * Checks only whether key is present in an object argument, not what its value is. A null
         * argument, or one that is an array or primitive, returns false.
         */
        public boolean isArgumentValid(String key){
            boolean result = false;

            if (argument != null && argument.isJsonObject()) {
                JsonObject argumentObj = argument.getAsJsonObject();
                if(argumentObj.has(key)){
                    result = true;
                }
            }

            return result;
        }

        /**
         * Picks the transition for opening this entry's page. Most types fade in; Browser,
         * SettleAccounts, Setting and CloseStore get no animation. Types with no branch here, such
         * as None and OpenCashDrawer, also get none.
         */
        public void goPageAnim(BaseActivity activity){
            if(getFunctionType() == FunctionType.OrderManager){
                activity.goNextPageAnimFadeIn();
            }else if(getFunctionType() == FunctionType.OrderFinder){
                activity.goNextPageAnimFadeIn();
            }else if(getFunctionType() == FunctionType.OnSiteOrder){
                activity.goNextPageAnimFadeIn();
            }else if(getFunctionType() == FunctionType.AssignDriver){
                activity.goNextPageAnimFadeIn();
            }else if(getFunctionType() == FunctionType.DriverArea){
                activity.goNextPageAnimFadeIn();
            }else if(getFunctionType() == FunctionType.OrderOnline){
                activity.goNextPageAnimFadeIn();
            }else if(getFunctionType() == FunctionType.CheckInventory){
                activity.goNextPageAnimFadeIn();
            }else if(getFunctionType() == FunctionType.Member){
                activity.goNextPageAnimFadeIn();
            }else if(getFunctionType() == FunctionType.BackendSystem){
                activity.goNextPageAnimFadeIn();
            }else if(getFunctionType() == FunctionType.Webview){
                activity.goNextPageAnimFadeIn();
            }else if(getFunctionType() == FunctionType.Browser){
                //no anim
            }else if(getFunctionType() == FunctionType.SettleAccounts){
                //no anim
            }else if(getFunctionType() == FunctionType.Setting){
                //no anim
            }else if(getFunctionType() == FunctionType.CloseStore){
                //no anim
            }else if(getFunctionType() == FunctionType.InvoiceSetting){
                activity.goNextPageAnimFadeIn();
            }
        }

        public String getIndex() {
            return index;
        }

        public void setIndex(String index) {
            this.index = index;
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

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public JsonElement getArgument() {
            return argument;
        }

        public void setArgument(JsonElement argument) {
            this.argument = argument;
        }

        public boolean isNeedLogin() {
            return needLogin;
        }

        public void setNeedLogin(boolean needLogin) {
            this.needLogin = needLogin;
        }
    }

    /**
     * Reject reasons are parsed as FunctionData entries, so each has index, title and the other
     * entry fields; comment is a single free-text string.
     */
    public static class RejectBean {
        private String comment;
        private ArrayList<FunctionData> reasons;

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public ArrayList<FunctionData> getReasons() {
            return reasons;
        }

        public void setReasons(ArrayList<FunctionData> reasons) {
            this.reasons = reasons;
        }
    }

    /**
     * A comment plus an ordered list of integers read from the "step" array, kept in JSON order.
     */
    public static class ProcessBean {
        private String comment;
        private ArrayList<Integer> step;

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public ArrayList<Integer> getStep() {
            return step;
        }

        public void setStep(ArrayList<Integer> step) {
            this.step = step;
        }
    }

    public static class AppVersionBean {
        private AndroidBean android;

        public AndroidBean getAndroid() {
            return android;
        }

        public void setAndroid(AndroidBean android) {
            this.android = android;
        }

        /**
         * Android upgrade data: a url plus two optional prompts, force and suggestion. Either
         * prompt is null when its key is absent.
         */
        public static class AndroidBean {
            private String url;
            private VersionDataBean force;
            private VersionDataBean suggestion;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public VersionDataBean getForce() {
                return force;
            }

            public void setForce(VersionDataBean force) {
                this.force = force;
            }

            public VersionDataBean getSuggestion() {
                return suggestion;
            }

            public void setSuggestion(VersionDataBean suggestion) {
                this.suggestion = suggestion;
            }

            /**
             * Text for one upgrade prompt. The button labels come from "btn_positive_text" and
             * "btn_negative_text". version is a plain string that isBiggerThanCurrentVersion can
             * compare.
             */
            public static class VersionDataBean implements Serializable {
                private String version;
                private String title;
                private String content;
                @SerializedName("btn_positive_text")
                private String btnPositiveText;
                @SerializedName("btn_negative_text")
                private String btnNegativeText;

                public String getVersion() {
                    return version;
                }

                public void setVersion(String version) {
                    this.version = version;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public String getBtnPositiveText() {
                    return btnPositiveText;
                }

                public void setBtnPositiveText(String btnPositiveText) {
                    this.btnPositiveText = btnPositiveText;
                }

                public String getBtnNegativeText() {
                    return btnNegativeText;
                }

                public void setBtnNegativeText(String btnNegativeText) {
                    this.btnNegativeText = btnNegativeText;
                }
            }
        }
    }

    /**
     * Compares a "major.minor.patch" version string with the installed app's version name.
     */
    public static boolean isBiggerThanCurrentVersion(Context context, String newVersionString){
        // Defaults to false, so a null or empty newVersionString returns false without looking up
        // the installed version.
        boolean isBiggerThanCurrentVersion = false;

        if(!TextUtils.isEmpty(newVersionString)) {
            String[] newStringArray = getArrayFromVerison(newVersionString);
            String currentVersion = null;
            // If the package lookup fails, currentVersion stays null and every current part counts
            // as 0. Any new version with a non-zero part is then reported bigger.
            try {
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                currentVersion = packageInfo.versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }catch (Exception e){
                e.printStackTrace();
            }
            String[] currentStringArray = getArrayFromVerison(currentVersion);

            int newMVersionValue = 0;
            int newNVersionValue = 0;
            int newCVersionValue = 0;

            int currentMVersionValue = 0;
            int currentNVersionValue = 0;
            int currentCVersionValue = 0;

            newMVersionValue = getSingleVersionFromArray(newStringArray, 0);
            newNVersionValue = getSingleVersionFromArray(newStringArray, 1);
            newCVersionValue = getSingleVersionFromArray(newStringArray, 2);

            currentMVersionValue = getSingleVersionFromArray(currentStringArray, 0);
            currentNVersionValue = getSingleVersionFromArray(currentStringArray, 1);
            currentCVersionValue = getSingleVersionFromArray(currentStringArray, 2);

            // Compares major, then minor, then patch; a later part counts only when all earlier
            // parts are equal. Example: new "1.10.0" against installed "1.9.3" gives 1 == 1, then
            // 10 > 9, so the result is true. Equal versions give false.
            if(newMVersionValue > currentMVersionValue){
                isBiggerThanCurrentVersion = true;
            }else if(newMVersionValue == currentMVersionValue) {
                if(newNVersionValue > currentNVersionValue){
                    isBiggerThanCurrentVersion = true;
                }else if(newNVersionValue == currentNVersionValue){
                    if(newCVersionValue > currentCVersionValue){
                        isBiggerThanCurrentVersion = true;
                    }else{
                        isBiggerThanCurrentVersion = false;
                    }
                }else{
                    isBiggerThanCurrentVersion = false;
                }
            }else{
                isBiggerThanCurrentVersion = false;
            }

        }

        return isBiggerThanCurrentVersion;
    }

    /**
     * Parses one part with Integer.valueOf. A null array or an index past the end returns 0
     * without output. A part that is not a valid int, such as "3-rc" or a value too large for int,
     * also returns 0, after its stack trace is printed.
     */
    private static int getSingleVersionFromArray(String[] stringArray, int index) {
        int result = 0;

        if(stringArray != null && stringArray.length > index) {
            try {
                result = Integer.valueOf(stringArray[index]);
            }catch (NumberFormatException e) {
                e.printStackTrace();
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        return result;
    }

    /**
     * Splits on literal dots, since the regex escapes the dot. Null or empty input returns null,
     * which getSingleVersionFromArray treats as all zeros. split drops trailing empty parts, so
     * "1.2." yields two parts.
     */
    private static String[] getArrayFromVerison(String versionString) {

        String[] stringArray = null;
        if(!TextUtils.isEmpty(versionString)) {
            try {
                stringArray = versionString.split("\\.");
            }catch (PatternSyntaxException e){
                e.printStackTrace();
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        return stringArray;
    }

    /**
     * Pairs each upgrade kind with a fixed integer; fromId reverses getValue.
     */
    public enum AppVersionUpgradeAction {
        None(0),
        Force(1),
        Suggestion(2);

        private int value;

        private AppVersionUpgradeAction(int value) {
            this.value = value;
        }

        /**
         * Searches values() in order. An id with no match, such as 7, falls back to None instead
         * of throwing; 2 gives Suggestion.
         */
        public static AppVersionUpgradeAction fromId(int id) {
            for (AppVersionUpgradeAction type : values()) {
                if (type.getValue() == id) {
                    return type;
                }
            }
            return None;
        }

        public int getValue() {
            return value;
        }
    }
}
