/*
 * Requests the attribute list (act "attr_list") filtered by people_type and attr_type, and turns
 * the JSON reply into a StyleListInfo. Each setter returns this, so a caller can chain them onto
 * the constructor that takes the callback. parser builds the result only when the reply's success
 * code matches MyUtils.NET_SUCCESS; on any other code it keeps the server message in the inherited
 * TOAST field and returns null. StyleListInfo is Parcelable, so a parsed result can be written to
 * and read back from an Android Parcel.
 */
package com.lc.model.conn;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSON;
import com.lc.model.bean.StyleBean;
import com.lc.model.utils.MyUtils;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.List;

import org.json.JSONObject;

@HttpInlet("member.php")
public class StyleListAsyPost extends BaseAsyPost<StyleListAsyPost.StyleListInfo> {
    public String act = "attr_list";

    public String people_type;


    public StyleListAsyPost setPeople_type(String people_type) {
        this.people_type = people_type;
        return this;
    }

    public  String attr_type;

    public StyleListAsyPost setAttr_type(String attr_type) {
        this.attr_type = attr_type;
        return this;
    }

    public StyleListAsyPost(AsyCallBack<StyleListInfo> back) {
        super(back);
    }

    @Override
    protected StyleListInfo parser(JSONObject object) {
        StyleListInfo infoBean = null;
        // optString gives "" when "success" is absent, so a missing key takes the failure branch
        // and does not throw. Only MyUtils.NET_SUCCESS ("200") counts as success.
        if (object.optString("success").equals(MyUtils.NET_SUCCESS)) {
            // The whole reply is serialized back to text and bound by fastjson, so success,
            // message and the data array land in the bean by matching key names.
            infoBean = JSON.parseObject(object.toString(), StyleListInfo.class);
        } else {
            TOAST = object.optString("message");
        }
        // Null here means any non-success reply, with TOAST already holding the server message.
        return infoBean;
    }

    public static class StyleListInfo implements Parcelable {

        private String success;
        private String message;
        private List<StyleBean> data;

        /**
         * An explicit no-argument constructor is needed because the Parcel constructor below
         * removes the implicit default one, which JSON.parseObject uses to create the bean.
         */
        public StyleListInfo() {}

        /**
         * Reads the fields in the same order writeToParcel writes them: success, message, then the
         * StyleBean list. Changing one order without the other shifts the values. A null list
         * written by writeTypedList comes back as null.
         */
        protected StyleListInfo(Parcel in) {
            success = in.readString();
            message = in.readString();
            data = in.createTypedArrayList(StyleBean.CREATOR);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(success);
            dest.writeString(message);
            dest.writeTypedList(data);
        }

        @Override
        public int describeContents() {
            // Returns 0 because no field holds a file descriptor.
            return 0;
        }

        /**
         * Android finds this static CREATOR field by name to rebuild instances from a Parcel, so
         * it must keep this name. newArray only allocates an empty array of the given size.
         */
        public static final Creator<StyleListInfo> CREATOR = new Creator<StyleListInfo>() {
            @Override
            public StyleListInfo createFromParcel(Parcel in) {
                return new StyleListInfo(in);
            }

            @Override
            public StyleListInfo[] newArray(int size) {
                return new StyleListInfo[size];
            }
        };

        public String getSuccess() {
            return success;
        }

        public void setSuccess(String success) {
            this.success = success;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public List<StyleBean> getData() {
            return data;
        }

        public void setData(List<StyleBean> data) {
            this.data = data;
        }

    }
}
