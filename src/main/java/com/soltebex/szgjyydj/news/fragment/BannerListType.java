/*
 * Gson TypeToken subclass capturing List<HomeBannerBean>, so BannerCallback can read the success
 * reply's data array as that generic type.
 */
package com.soltebex.szgjyydj.news.fragment;

import com.google.gson.reflect.TypeToken;
import com.soltebex.szgjyydj.main.model.HomeBannerBean;

import java.util.List;

class BannerListType extends TypeToken<List<HomeBannerBean>> {

    final BannerCallback owner;

    BannerListType(BannerCallback owner) {
        this.owner = owner;
    }
}
