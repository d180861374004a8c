/*
 * Holds one push message as both a Gson-mapped JSON object and a Room row in the inbox table, so
 * the same instance can be parsed from a payload and then stored. JSON keys come from
 * @SerializedName, while Room columns take the Java field names, so the JSON key body arrives in
 * title and is stored in the title column. The type and target-type strings stay raw and become
 * enums only when read through getTypeEnum and getActionTargetTypeEnum. The read and delete
 * timestamps double as flags, where zero means not read or not deleted.
 */
package com.cydelix.lib.dmpush.model;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * Serializable lets a whole message be passed through Java serialization, which is why the nested
 * UrlParameter class implements it as well.
 */
@Entity(tableName = "inbox")
public class DMPushData implements Serializable {

    /**
     * Parsed form of the type field; None covers a missing, empty or unrecognised value.
     */
    public enum Type {
        None,
        Text,
        Image,
        Youtube,
        Web;

        Type() { }
    }

    /**
     * One key and value from the push_content_url_parameter list. It is an inner, non-static
     * class, so each instance is tied to an enclosing DMPushData.
     */
    public class UrlParameter implements Serializable {
        @SerializedName("parameter_key")
        public String parameterKey;

        @SerializedName("parameter_value")
        public String parameterValue;
    }

    /**
     * The message id is also the inbox primary key, so it is the value that identifies a row for
     * updates; Room does not generate it.
     */
    @Expose
    @SerializedName("message_id")
    @PrimaryKey
    private int messageId;

    /**
     * Raw type string as received, compared case-insensitively in getTypeEnum.
     */
    @Expose
    @SerializedName("push_type")
    private String type;

    /**
     * Filled from the JSON key body, not from a key named title.
     */
    @Expose
    @SerializedName("body")
    private String title;

    @Expose
    @SerializedName("push_content_text")
    private String contentText;

    @Expose
    @SerializedName("push_content_url")
    private String contentUrl;

    @SerializedName("push_content_url_parameter")
    private ArrayList<UrlParameter> contentUrlParameter;

    /**
     * Push time in seconds since the epoch; getTimestampFormat multiplies it by 1000 before
     * building a Date.
     */
    @Expose
    @SerializedName("push_timestamp")
    private long timestamp;

    /**
     * Zero means unread; readDMPush in the manager fills this with the current time in seconds.
     */
    @Expose
    @SerializedName("read_timestamp")
    private long readTimestamp;

    @Expose(serialize = false)
    @SerializedName("delete_timestamp")
    private long deleteTimestamp;

    /**************************************************
     * action button property
     **************************************************/
    public enum TargetType {
        None,
        Web,
        WebView,
        App;

        TargetType() { }
    }

    @Expose
    @SerializedName("action_button_text")
    private String actionButtonText;

    /**
     * Raw target type string; getActionTargetTypeEnum parses it.
     */
    @Expose
    @SerializedName("action_target_type")
    private String actionTargetType;

    @Expose
    @SerializedName("action_target")
    private String actionTarget;

    @SerializedName("action_parameter")
    private String actionParameter;

    /**************************************************
     * dmpush platform property
     **************************************************/
    @Expose
    private String country;

    @Expose
    private String account;

    /**
     * Column added in schema version 2; MIGRATION_1_2 adds it to older databases.
     */
    @Expose
    private String sound;

    /**************************************************
     * value process (type)
     **************************************************/
    public int getMessageId() {
        return messageId;
    }

    public void setMessageId(int messageId) {
        this.messageId = messageId;
    }

    /**
     * Lower-cases the stored string and matches it against four names, so "IMAGE" gives Image and
     * "video" gives None. A null or empty value also gives None, and toLowerCase is never called
     * on it.
     */
    public Type getTypeEnum() {
        if (!TextUtils.isEmpty(type)) {
            if (type.toLowerCase().equals("text")) {
                return Type.Text;
            } else if (type.toLowerCase().equals("image")) {
                return Type.Image;
            } else if (type.toLowerCase().equals("youtube")) {
                return Type.Youtube;
            } else if (type.toLowerCase().equals("web")) {
                return Type.Web;
            } else {
                return Type.None;
            }
        } else {
            return Type.None;
        }
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContentText() {
        return contentText;
    }

    public void setContentText(String contentText) {
        this.contentText = contentText;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    public ArrayList<UrlParameter> getContentUrlParameter() {
        return this.contentUrlParameter;
    }

    public void setContentUrlParameter(ArrayList<UrlParameter> contentUrlParameter) {
        this.contentUrlParameter = contentUrlParameter;
    }

    /**************************************************
     * value process (read & delete)
     **************************************************/
    public long getTimestamp() {
        return timestamp;
    }

    /**
     * Formats the seconds timestamp as yyyy/MM/dd HH:mm using Locale.TAIWAN and the default time
     * zone, since none is set on the formatter. A zero timestamp skips formatting and returns the
     * empty string. Any exception is printed and also leaves the empty string.
     */
    public String getTimestampFormat() {
        String timeString = "";
        if (this.timestamp != 0) {
            try {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm", java.util.Locale.TAIWAN);
                // Converts seconds to the milliseconds that Date expects; for example, 1500
                // becomes 1500000.
                timeString = sdf.format(new Date(this.timestamp * 1000)).toString();
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return timeString;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public boolean isRead() {
        // A message counts as read once any nonzero read time is set; setting the time back to 0
        // makes it unread again.
        return this.readTimestamp != 0;
    }

    public long getReadTimestamp() {
        return this.readTimestamp;
    }
    public void setReadTimestamp(long readTimestamp) {
        this.readTimestamp = readTimestamp;
    }

    public long getDeleteTimestamp() {
        return this.deleteTimestamp;
    }

    public boolean isDelete() {
        // Same rule as isRead: any nonzero delete time means deleted.
        return this.deleteTimestamp != 0;
    }

    public void setDeleteTimestamp(long deleteTimestamp) {
        this.deleteTimestamp = deleteTimestamp;
    }

    /**************************************************
     * value process (action button)
     **************************************************/
    public boolean hasButton() {
        // The result depends only on the button label; the target type and target are not checked.
        return !TextUtils.isEmpty(this.actionButtonText);
    }

    public String getActionButtonText() {
        return actionButtonText;
    }

    public void setActionButtonText(String actionButtonText) {
        this.actionButtonText = actionButtonText;
    }

    /**
     * Uses the same case-insensitive matching as getTypeEnum. "WebView" gives WebView and "web"
     * gives Web, while anything else, including null or empty, gives None.
     */
    public TargetType getActionTargetTypeEnum() {
        if (!TextUtils.isEmpty(this.actionTargetType)) {
            if (this.actionTargetType.toLowerCase().equals("web")) {
                return TargetType.Web;
            } else if (this.actionTargetType.toLowerCase().equals("webview")) {
                return TargetType.WebView;
            } else if (this.actionTargetType.toLowerCase().equals("app")) {
                return TargetType.App;
            } else {
                return TargetType.None;
            }
        } else {
            return TargetType.None;
        }
    }

    public String getActionTargetType() {
        return actionTargetType;
    }

    public void setActionTargetType(String actionTargetType) {
        this.actionTargetType = actionTargetType;
    }

    public String getActionTarget() {
        return actionTarget;
    }

    public void setActionTarget(String actionTarget) {
        this.actionTarget = actionTarget;
    }

    public String getActionParameter() {
        return actionParameter;
    }

    public void setActionParameter(String actionParameter) {
        this.actionParameter = actionParameter;
    }

    /**************************************************
     * value process (dmpush platform)
     **************************************************/
    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getSound() {
        return sound;
    }

    public void setSound(String sound) {
        this.sound = sound;
    }
}
