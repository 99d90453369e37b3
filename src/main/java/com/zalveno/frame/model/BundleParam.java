/*
 * Parcelable wrapper around a string-keyed map so it can be passed in a Bundle or Intent;
 * writeToParcel writes the map, and CREATOR reads it back into a new instance.
 */
package com.zalveno.frame.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

public class BundleParam implements Parcelable {
    private HashMap<String,Object> map;

    /**
     * Keeps the passed map itself, not a copy, and returns this for chaining.
     */
    public BundleParam convert(HashMap<String,Object> map){
        this.map=map;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public HashMap<String,Object> getMap(){
        return map;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeMap(map);
    }
    public static final Creator<BundleParam> CREATOR = new Creator<BundleParam>() {
        @Override
        public BundleParam createFromParcel(Parcel source) {
            BundleParam bundleParam=new BundleParam();
            // The class loader of BundleParam is passed so map values of app-defined Parcelable or
            // Serializable types can be read back.
            HashMap<String,Object> map=source.readHashMap(BundleParam.class.getClassLoader());
            bundleParam.map=map;
            return bundleParam;
        }
        @Override
        public BundleParam[] newArray(int size) {
            return new BundleParam[size];
        }
    };
}
