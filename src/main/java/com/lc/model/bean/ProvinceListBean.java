/*
 * Nested holders for a province list. Each ProvinceBean has a name in classname and a list of
 * CityBean entries. Only CityBean is Parcelable, so a single city can be written to an Android
 * Parcel while a province cannot. The Parcel constructor and writeToParcel must stay in step: one
 * string written, the same string read back.
 */
package com.lc.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Provinces and their cities as read from assets/area.json.
 */
public class ProvinceListBean {
    private List<ProvinceBean> province;

    public List<ProvinceBean> getProvince() {
        return province;
    }

    public void setProvince(List<ProvinceBean> province) {
        this.province = province;
    }

    /**
     * Not Parcelable, unlike CityBean. Its city list is returned by reference and is null until
     * set.
     */
    public static class ProvinceBean {
        private String classname;
        private List<CityBean> city;

        public String getClassname() {
            return classname;
        }

        public void setClassname(String classname) {
            this.classname = classname;
        }

        public List<CityBean> getCity() {
            return city;
        }

        public void setCity(List<CityBean> city) {
            this.city = city;
        }
    }

    public static class CityBean implements Parcelable {
        private String classname;

        /**
         * Needed because declaring the Parcel constructor removes the implicit no-argument one,
         * which code that creates beans by reflection relies on.
         */
        public CityBean() {

        }

        protected CityBean(Parcel in) {
            classname = in.readString();
        }

        /**
         * Android reads this static CREATOR field to rebuild instances from a Parcel. newArray
         * only sizes an empty array.
         */
        public static final Creator<CityBean> CREATOR = new Creator<CityBean>() {
            @Override
            public CityBean createFromParcel(Parcel in) {
                return new CityBean(in);
            }

            @Override
            public CityBean[] newArray(int size) {
                return new CityBean[size];
            }
        };

        public String getClassname() {
            return classname;
        }

        public void setClassname(String classname) {
            this.classname = classname;
        }

        @Override
        public int describeContents() {
            // 0 because no file descriptors are written.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Only classname is written. Any field added later must be written here and read in
            // the Parcel constructor in the same order.
            dest.writeString(classname);
        }
    }
}
