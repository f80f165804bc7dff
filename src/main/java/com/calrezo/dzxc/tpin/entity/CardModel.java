/*
 * Supplies hard-coded sample cards, each pairing an image URL with a display name, for callers
 * that need fixed lists of picture entries. Each static getter builds a new ArrayList of newly
 * constructed CardModel objects on every call. Nothing is cached or shared between calls, so a
 * caller may add to, remove from or edit its list freely. Four getters return nine entries apiece,
 * and every entry in one list carries the same name. The last getter returns one sample drawn from
 * each of the other four.
 */
package com.calrezo.dzxc.tpin.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * Plain holder with two public, mutable fields and no validation; either may be null if a caller
 * passes null.
 */
public class CardModel {

    public String name;
    public String img;

    /**
     * Parameters arrive image first and name second, the reverse of the field declarations.
     * Swapping the arguments silently stores a URL as the name, because nothing checks the values.
     */
    public CardModel(String img, String name) {
        this.name = name;
        this.img = img;
    }

    /**
     * Builds nine entries that share one name. The order of the adds is the order callers see, so
     * position 0 is the entry that getData5 repeats first.
     */
    public static List<CardModel> getData() {
        List<CardModel> dataList = new ArrayList<>();
        dataList.add(new CardModel("https://img0.baidu.com/it/u=2337570682,2121886476&fm=253&fmt=auto?w=800&h=533","迷网追凶"));
        dataList.add(new CardModel("https://pic.rmb.bdstatic.com/bjh/news/5c8184e86ee428ffb5a075dd84534ffb.jpeg","迷网追凶"));
        dataList.add(new CardModel("https://img1.baidu.com/it/u=513839003,3638761043&fm=253&fmt=auto?w=1200&h=800","迷网追凶"));
        dataList.add(new CardModel("https://img1.baidu.com/it/u=2458746542,1176122020&fm=253&fmt=auto&app=120&f=JPEG?w=640&h=426","迷网追凶"));
        dataList.add(new CardModel("https://img1.baidu.com/it/u=2458746542,1176122020&fm=253&fmt=auto&app=120&f=JPEG?w=640&h=426","迷网追凶"));
        dataList.add(new CardModel("https://img2.baidu.com/it/u=1623387764,2521840066&fm=253&fmt=auto?w=800&h=392","迷网追凶"));
        dataList.add(new CardModel("https://img0.baidu.com/it/u=1191045094,1702660432&fm=253&fmt=auto?w=628&h=418","迷网追凶"));
        dataList.add(new CardModel("https://img2.baidu.com/it/u=3448678026,52912784&fm=253&fmt=auto?w=628&h=418","迷网追凶"));
        dataList.add(new CardModel("https://img0.baidu.com/it/u=41935518,1906208467&fm=253&fmt=auto?w=628&h=418","迷网追凶"));
        return dataList;
    }

    /**
     * Same pattern as getData with a second name: nine fresh entries, and the first one is
     * repeated as the second element of getData5.
     */
    public static List<CardModel> getData2() {
        List<CardModel> dataList = new ArrayList<>();
        dataList.add(new CardModel("https://img1.baidu.com/it/u=986428783,1394223079&fm=253&fmt=auto&app=120&f=JPEG?w=640&h=276","军事检察官杜宾犬"));
        dataList.add(new CardModel("https://img2.baidu.com/it/u=3650558412,3745082527&fm=253&fmt=auto&app=120&f=JPEG?w=959&h=500","军事检察官杜宾犬"));
        dataList.add(new CardModel("https://img1.baidu.com/it/u=2068383116,605352642&fm=253&fmt=auto&app=120&f=JPEG?w=500&h=261","军事检察官杜宾犬"));
        dataList.add(new CardModel("https://img0.baidu.com/it/u=3677462688,1353986287&fm=253&fmt=auto&app=120&f=JPEG?w=500&h=261","军事检察官杜宾犬"));
        dataList.add(new CardModel("https://img1.baidu.com/it/u=3355252951,958516483&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=281","军事检察官杜宾犬"));
        dataList.add(new CardModel("https://img0.baidu.com/it/u=3923085260,390597268&fm=253&fmt=auto&app=120&f=JPEG?w=889&h=500","军事检察官杜宾犬"));
        dataList.add(new CardModel("https://img0.baidu.com/it/u=851040122,4132031134&fm=253&fmt=auto?w=1868&h=800","军事检察官杜宾犬"));
        dataList.add(new CardModel("https://img0.baidu.com/it/u=3305626323,80493771&fm=253&fmt=auto&app=120&f=JPEG?w=500&h=334","军事检察官杜宾犬"));
        dataList.add(new CardModel("https://img2.baidu.com/it/u=3731768525,120879014&fm=253&fmt=auto&app=120&f=JPEG?w=640&h=324","军事检察官杜宾犬"));
        return dataList;
    }

    /**
     * Nine entries under a third name; its first URL and name reappear as the third element of
     * getData5.
     */
    public static List<CardModel> getData3() {
        List<CardModel> dataList = new ArrayList<>();
        dataList.add(new CardModel("https://img0.baidu.com/it/u=853542165,219711245&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=281","爱的迫降"));
        dataList.add(new CardModel("https://img2.baidu.com/it/u=550877149,3992154156&fm=253&fmt=auto&app=138&f=JPEG?w=720&h=405","爱的迫降"));
        dataList.add(new CardModel("https://img0.baidu.com/it/u=2492246063,1161012973&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=500","爱的迫降"));
        dataList.add(new CardModel("https://img1.baidu.com/it/u=3426282313,3009586415&fm=253&fmt=auto&app=120&f=JPEG?w=800&h=800","爱的迫降"));
        dataList.add(new CardModel("https://img2.baidu.com/it/u=3065259046,3965951947&fm=253&fmt=auto&app=138&f=JPEG?w=600&h=396","爱的迫降"));
        dataList.add(new CardModel("https://img0.baidu.com/it/u=44477339,2560739795&fm=253&fmt=auto&app=120&f=JPEG?w=480&h=320","爱的迫降"));
        dataList.add(new CardModel("https://img1.baidu.com/it/u=507916558,2975099179&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=303","爱的迫降"));
        dataList.add(new CardModel("https://img0.baidu.com/it/u=3820575282,3708501459&fm=253&fmt=auto&app=138&f=JPEG?w=375&h=500","爱的迫降"));
        dataList.add(new CardModel("https://img1.baidu.com/it/u=966014956,2615316244&fm=253&fmt=auto&app=120&f=JPEG?w=889&h=500","爱的迫降"));
        return dataList;
    }

    /**
     * Nine entries under a fourth name; the first one reappears as the last element of getData5.
     */
    public static List<CardModel> getData4() {
        List<CardModel> dataList = new ArrayList<>();
        dataList.add(new CardModel("https://img0.baidu.com/it/u=2289100449,3782724681&fm=253&fmt=auto&app=138&f=JPEG?w=650&h=370","疯狂爱情"));
        dataList.add(new CardModel("https://img0.baidu.com/it/u=3652067376,49503004&fm=253&fmt=auto&app=138&f=JPEG?w=640&h=315","疯狂爱情"));
        dataList.add(new CardModel("https://img0.baidu.com/it/u=316767610,396114244&fm=26&fmt=auto","疯狂爱情"));
        dataList.add(new CardModel("https://img1.baidu.com/it/u=1899261569,1811008118&fm=253&fmt=auto&app=120&f=JPEG?w=640&h=360","疯狂爱情"));
        dataList.add(new CardModel("https://img2.baidu.com/it/u=2268350893,2415404508&fm=253&fmt=auto&app=120&f=JPEG?w=500&h=500","疯狂爱情"));
        dataList.add(new CardModel("https://img1.baidu.com/it/u=1022682066,40790894&fm=253&fmt=auto&app=120&f=JPEG?w=639&h=360","疯狂爱情"));
        dataList.add(new CardModel("https://img1.baidu.com/it/u=3692246681,3659074371&fm=253&fmt=auto&app=120&f=JPEG?w=640&h=306","疯狂爱情"));
        dataList.add(new CardModel("https://img1.baidu.com/it/u=1235125262,3971667342&fm=253&fmt=auto&app=120&f=JPEG?w=816&h=458","疯狂爱情"));
        dataList.add(new CardModel("https://img2.baidu.com/it/u=1735466112,4279718643&fm=253&fmt=auto&app=120&f=JPEG?w=690&h=460","疯狂爱情"));
        return dataList;
    }

    /**
     * Returns four entries, in order the first entry of getData, getData2, getData3 and getData4.
     * They are new objects holding the same strings, so editing one here leaves the lists from
     * those methods untouched. Changing a source entry in one of those methods means editing the
     * matching line here by hand as well.
     */
    public static List<CardModel> getData5() {
        List<CardModel> dataList = new ArrayList<>();
        dataList.add(new CardModel("https://img0.baidu.com/it/u=2337570682,2121886476&fm=253&fmt=auto?w=800&h=533","迷网追凶"));
        dataList.add(new CardModel("https://img1.baidu.com/it/u=986428783,1394223079&fm=253&fmt=auto&app=120&f=JPEG?w=640&h=276","军事检察官杜宾犬"));
        dataList.add(new CardModel("https://img0.baidu.com/it/u=853542165,219711245&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=281","爱的迫降"));
        dataList.add(new CardModel("https://img0.baidu.com/it/u=2289100449,3782724681&fm=253&fmt=auto&app=138&f=JPEG?w=650&h=370","疯狂爱情"));
        return dataList;
    }

}
