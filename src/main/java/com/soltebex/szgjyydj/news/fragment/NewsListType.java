/*
 * Gson TypeToken for List<News>, letting NewsListCallback read a list reply's news array as typed
 * News objects.
 */
package com.soltebex.szgjyydj.news.fragment;

import com.google.gson.reflect.TypeToken;
import com.soltebex.szgjyydj.news.model.News;

import java.util.List;

class NewsListType extends TypeToken<List<News>> {

    final NewsListCallback owner;

    NewsListType(NewsListCallback owner) {
        this.owner = owner;
    }
}
