/*
 * Base class whose toMap hands the instance to MapUtil.toMap.
 */
package com.zalveno.frame.model;

import lib.frame.core.util.MapUtil;

import java.util.HashMap;

public class BaseModel {

    public HashMap<String,Object> toMap(){
        return MapUtil.toMap(this);
    }

}
