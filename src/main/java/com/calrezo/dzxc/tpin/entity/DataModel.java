/*
 * Defines a record with an id, title, image, type, content, yanYuan and score that LitePal can
 * persist and Android can pass between components as a Parcelable. writeToParcel and the Parcel
 * constructor move the fields in one fixed order: id, img, title, content, yanYuan, score, type.
 * That order matters because a Parcel is read back strictly in the order it was written. Two
 * static getters build in-memory sample lists in which only img, title and content are set,
 * leaving id at 0 and the other strings null.
 */
package com.calrezo.dzxc.tpin.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.LitePalSupport;

public class DataModel extends LitePalSupport implements Parcelable {

    private int id;
    private String title;
    private String img;
    private String type;
    private String content;
    private String yanYuan;
    private String score;

    /**
     * Android uses this field to rebuild instances from a Parcel; newArray only allocates an array
     * of the given size with every slot null.
     */
    public static final Parcelable.Creator<DataModel> CREATOR = new Parcelable.Creator<DataModel>() {
        @Override
        public DataModel createFromParcel(Parcel source) {
            return new DataModel(source);
        }

        @Override
        public DataModel[] newArray(int size) {
            return new DataModel[size];
        }
    };

    /**
     * Reads in exactly the write order of writeToParcel. A new field must be added at the same
     * position in both methods, otherwise every later field receives the wrong value. Strings
     * written as null by writeString read back as null.
     */
    protected DataModel(Parcel in) {
        this.id = in.readInt();
        this.img = in.readString();
        this.title = in.readString();
        this.content = in.readString();
        this.yanYuan = in.readString();
        this.score = in.readString();
        this.type = in.readString();
    }

    /**
     * Used by callers that build records field by field, as both sample getters do; all fields
     * start at their defaults.
     */
    public DataModel() {

    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getYanYuan() {
        return yanYuan;
    }

    public void setYanYuan(String yanYuan) {
        this.yanYuan = yanYuan;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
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

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This field order is the wire format and must stay matched with the Parcel constructor;
        // the flags argument is not used.
        dest.writeInt(this.id);
        dest.writeString(img);
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(yanYuan);
        dest.writeString(score);
        dest.writeString(type);
    }

    /**
     * Each call creates four new records with img, title and content set. Here content holds a
     * page URL rather than body text, while id, type, yanYuan and score stay at their defaults.
     */
    public static List<DataModel> getData() {
        DataModel t1 = new DataModel();
        t1.setImg("https://pic.13709394.net/upload/vod/2021-05/16200494550.jpg");
        t1.setTitle("逆天奇案");
        t1.setContent("https://939394.xyz/vod/21767.html");

        DataModel t2 = new DataModel();
        t2.setImg("https://pic.13709394.net/upload/vod/2021-10/16345696470.jpg");
        t2.setTitle("星空下的仁医");
        t2.setContent("https://939394.xyz/vod/22001.html");

        DataModel t3 = new DataModel();
        t3.setImg("https://pic.13709394.net/upload/vod/2021-10/16345696471.jpg");
        t3.setTitle("换命真相");
        t3.setContent("https://939394.xyz/vod/22002.html");

        DataModel t4 = new DataModel();
        t4.setImg("https://pic.13709394.net/upload/vod/2012-07/201207071341655921.jpg");
        t4.setTitle("护花危情");
        t4.setContent("https://939394.xyz/vod/13164.html");

        List<DataModel> t = new ArrayList<>();
        t.add(t1);
        t.add(t2);
        t.add(t3);
        t.add(t4);
        return t;
    }

    /**
     * Same pattern as getData with nine records, added in order t1 to t9. These objects exist only
     * in memory; nothing reaches the database unless a caller saves them.
     */
    public static List<DataModel> getDian() {
        DataModel t1 = new DataModel();
        t1.setImg("https://pic.13709394.net/upload/vod/2012-06/13387368814.jpg");
        t1.setTitle(" 驹哥传/濠江风云");
        t1.setContent("https://939394.xyz/vod/8854.html");

        DataModel t2 = new DataModel();
        t2.setImg("https://pic.13709394.net/upload/vod/2012-06/133873135718.jpg");
        t2.setTitle("黑金");
        t2.setContent("https://939394.xyz/vod/3919.html");

        DataModel t3 = new DataModel();
        t3.setImg("https://pic.13709394.net/upload/vod/2019-12/15756531410.jpg");
        t3.setTitle("催眠·裁决");
        t3.setContent("https://939394.xyz/vod/20804.html");

        DataModel t4 = new DataModel();
        t4.setImg("https://pic.13709394.net/upload/vod/2019-04/15543887460.jpg");
        t4.setTitle("反贪风暴4");
        t4.setContent("https://939394.xyz/vod/20447.html");

        DataModel t5 = new DataModel();
        t5.setImg("https://pic.13709394.net/upload/vod/2012-06/133873720019.jpg");
        t5.setTitle("惊天大贼王");
        t5.setContent("https://939394.xyz/vod/9344.html");

        DataModel t6 = new DataModel();
        t6.setImg("https://pic.13709394.net/upload/vod/2012-06/13387371705.jpg");
        t6.setTitle("侠盗高飞");
        t6.setContent("https://939394.xyz/vod/9311.html");

        DataModel t7 = new DataModel();
        t7.setImg("https://pic.13709394.net/upload/vod/2017-08/15029842750.jpg");
        t7.setTitle("拆弹专家");
        t7.setContent("https://939394.xyz/vod/20111.html");

        DataModel t8 = new DataModel();
        t8.setImg("https://pic.13709394.net/upload/vod/2012-06/133873136814.jpg");
        t8.setTitle("赌城大亨之新哥传奇");
        t8.setContent("https://939394.xyz/vod/3934.html");

        DataModel t9 = new DataModel();
        t9.setImg("https://pic.13709394.net/upload/vod/2013-01/13573212800.jpg");
        t9.setTitle("十二生肖");
        t9.setContent("https://939394.xyz/vod/14260.html");

        List<DataModel> t = new ArrayList<>();
        t.add(t1);
        t.add(t2);
        t.add(t3);
        t.add(t4);
        t.add(t5);
        t.add(t6);
        t.add(t7);
        t.add(t8);
        t.add(t9);
        return t;
    }
}
