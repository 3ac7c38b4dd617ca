/*
 * Holds the detail record for one title, parsed from JSON by fastjson, and lets it be passed
 * between Android components as a Parcelable. Each JSONField name maps a response key onto a
 * field. Parcel data has no keys, so writeToParcel and the Parcel constructor must visit the same
 * fields in the same order. The episode list in video is state shared by the three recent-watch
 * methods: updateRecentWatchVid stamps an episode as watched, and getRecentWatchIndexInEpisode and
 * getRecentWatchVid later pick the watched episode whose stamp sorts last. The nested TablistModel
 * carries one detail-page tab entry and parcels itself the same way.
 */
package com.belvoro.player.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;
import com.blankj.utilcode.util.TimeUtils;
import com.belvoro.player.utils.ListUtils;

import java.util.Collections;
import java.util.List;

public class MovieDetailModel implements Parcelable {
    @JSONField(name = "mid")
    private String mid;
    @JSONField(name = "vid")
    private String vid;
    /**
     * Type code. The recent-watch getters treat 1 as a title with no episode list and answer from
     * vid alone, while updateRecentWatchVid only touches episodes when it is 2.
     */
    @JSONField(name = "typeid")
    private int typeid;
    /**
     * Read from the JSON key name_chs, not mname; the annotation name, not the field name, is what
     * the response must contain.
     */
    @JSONField(name = "name_chs")
    private String mname;
    @JSONField(name = "on_year")
    private String onYear;
    @JSONField(name = "country")
    private String country;
    @JSONField(name = "summary")
    private String summary;
    @JSONField(name = "sec")
    private String sec;
    @JSONField(name = "tags")
    private List<MovieTagModel> tag;
    @JSONField(name = "vcover")
    private String vcover;
    @JSONField(name = "hcover")
    private String hcover;
    @JSONField(name = "hcover_big")
    private String hcoverBig;
    /**
     * Episode list that the recent-watch methods scan by position; index 0 is the baseline the
     * other entries are compared against.
     */
    @JSONField(name = "video")
    private List<MovieSeasonModel> video;
    @JSONField(name = "tlist")
    private List<RelationMovieModel> tlist;
    /**
     * Parsed from key staff. setStaffList sorts any list handed to it, but the Parcel constructor
     * assigns the list directly and keeps whatever order was written.
     */
    @JSONField(name = "staff")
    private List<RoleListModel> staffList;
    @JSONField(name = "is_praise")
    private int isPraise;      //	是否赞过	int	0|1
    @JSONField(name = "is_mov")
    private int movflag;  //	是否为电影	int	0|1
    @JSONField(name = "cover_ok")
    private int coverOk;

    /**
     * A single nested object from key recom, parcelled with writeParcelable rather than as a typed
     * list.
     */
    @JSONField(name = "recom")
    private DayRecomModel recomModel;

    @JSONField(name = "copyright")
    private int copyright;
    @JSONField(name = "sitcom")
    private List<SeasonModel> sitcom;//周边
    @JSONField(name = "clip")
    private List<PreviewItemModel> clip;
    @JSONField(name = "is_finished")
    private int isFinished;    //	是否已经完结	int	0|1
    @JSONField(name = "status")
    private int status;
    @JSONField(name = "multi_lang_resource")
    private List<LangSourceModel> langSource;
    @JSONField(name = "copyright_desc")
    private String copyrightDesc;
    @JSONField(name = "label")
    private String label;
    @JSONField(name = "flu_size")
    private String fluSize;
    @JSONField(name = "sd_size")
    private String sdSize;
    @JSONField(name = "hd_size")
    private String hdSize;
    @JSONField(name = "fhd_size")
    private String fhdSize;
    @JSONField(name = "tk_size")
    private String tkSize;
    @JSONField(name = "fk_size")
    private String fkSize;  //	4k视频文件大小	string	单位：5 MB

    //平台参数
    @JSONField(deserialize = false, name = "rank", serialize = false)
    private String rank;   //他的排名	string
    /**
     * Like rank above, fastjson skips each of these fields down to stills in both directions. They
     * are filled only through setters or the Parcel constructor, and the name given in JSONField is
     * not used for parsing.
     */
    @JSONField(deserialize = false, name = "plist", serialize = false)
    private List<RelationMovieModel> plist;  //没有被切割过的plist列表	object	Tlist
    @JSONField(deserialize = false, name = "like_num", serialize = false)
    private String likenum;//喜欢的数量	string
    @JSONField(deserialize = false, name = "is_fav", serialize = false)
    private String favflag;    //	是否被收藏	string	0|1
    @JSONField(deserialize = false, name = "is_like", serialize = false)
    private String likeflag;   //	是否被标记为喜欢	string	0|1

    @JSONField(deserialize = false, name = "stills", serialize = false)
    private List<String> stills; //帧预览小图合辑地址
    @JSONField(name = "season")
    private String season;//剩余季数 非别的季度共几季
    @JSONField(name = "total")
    private int total;
    /**
     * Like the fields above, it is excluded from fastjson in both directions, so a parsed model
     * leaves it null until setMp4Size or the Parcel constructor fills it.
     */
    @JSONField(deserialize = false, name = "mp4_size", serialize = false)
    private String mp4Size;  //	mp4容器的总文件大小	string	单位：5 MB
    @JSONField(name = "ryear")
    private String ryear;   //上映日期
    @JSONField(name = "director")
    private List<DirectorModel> director;
    @JSONField(name = "star")
    private List<DirectorModel> star;   //主演
    @JSONField(name = "tablist")
    private List<TablistModel> tablist; //详情页的标签页

    /**
     * No-argument constructor that fastjson uses to create an instance before it fills the
     * annotated fields.
     */
    public MovieDetailModel() {
    }

    public List<PreviewItemModel> getClip() {
        return clip;
    }

    public int getCopyright() {
        return copyright;
    }

    public String getCopyrightDesc() {
        return copyrightDesc;
    }

    public String getCountry() {
        return country;
    }

    public int getCoverOk() {
        return coverOk;
    }

    public String getFavflag() {
        return favflag;
    }

    public String getFhdSize() {
        return fhdSize;
    }

    public String getFkSize() {
        return fkSize;
    }

    public String getFluSize() {
        return fluSize;
    }

    public String getHcover() {
        return hcover;
    }

    public String getHcoverBig() {
        return hcoverBig;
    }

    public String getHdSize() {
        return hdSize;
    }

    public int getIsFinished() {
        return isFinished;
    }

    public int getIsPraise() {
        return isPraise;
    }

    public String getLabel() {
        return label;
    }

    public List<LangSourceModel> getLangSource() {
        return langSource;
    }

    public String getLikeflag() {
        return likeflag;
    }

    public String getLikenum() {
        return likenum;
    }

    public String getMid() {
        return mid;
    }

    public String getMname() {
        return mname;
    }

    public int getMovflag() {
        return movflag;
    }

    public String getMp4Size() {
        return mp4Size;
    }

    public String getOnYear() {
        return onYear;
    }

    public List<RelationMovieModel> getPlist() {
        return plist;
    }

    public String getRank() {
        return rank;
    }

    public DayRecomModel getRecomModel() {
        return recomModel;
    }

    public String getSdSize() {
        return sdSize;
    }

    public String getSeason() {
        return season;
    }

    public String getSec() {
        return sec;
    }

    public List<SeasonModel> getSitcom() {
        return sitcom;
    }

    public List<RoleListModel> getStaffList() {
        return staffList;
    }

    public String getRyear() {
        return ryear;
    }

    public void setRyear(String ryear) {
        this.ryear = ryear;
    }

    public List<DirectorModel> getDirector() {
        return director;
    }

    public void setDirector(List<DirectorModel> director) {
        this.director = director;
    }

    public List<DirectorModel> getStar() {
        return star;
    }

    public void setStar(List<DirectorModel> star) {
        this.star = star;
    }

    public List<TablistModel> getTablist() {
        return tablist;
    }

    public void setTablist(List<TablistModel> tablist) {
        this.tablist = tablist;
    }

    public int getStatus() {
        return status;
    }

    public List<String> getStills() {
        return stills;
    }

    public String getSummary() {
        return summary;
    }

    public List<MovieTagModel> getTag() {
        return tag;
    }

    public String getTkSize() {
        return tkSize;
    }

    public List<RelationMovieModel> getTlist() {
        return tlist;
    }

    public int getTotal() {
        return total;
    }

    public int getTypeid() {
        return typeid;
    }

    public String getVcover() {
        return vcover;
    }

    public String getVid() {
        return vid;
    }

    public List<MovieSeasonModel> getVideo() {
        return video;
    }

    public void setClip(List<PreviewItemModel> clip) {
        this.clip = clip;
    }

    public void setCopyright(int copyright) {
        this.copyright = copyright;
    }

    public void setCopyrightDesc(String copyrightDesc) {
        this.copyrightDesc = copyrightDesc;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCoverOk(int coverOk) {
        this.coverOk = coverOk;
    }

    public void setFavflag(String favflag) {
        this.favflag = favflag;
    }

    public void setFhdSize(String fhdSize) {
        this.fhdSize = fhdSize;
    }

    public void setFkSize(String fkSize) {
        this.fkSize = fkSize;
    }

    public void setFluSize(String fluSize) {
        this.fluSize = fluSize;
    }

    public void setHcover(String hcover) {
        this.hcover = hcover;
    }

    public void setHcoverBig(String hcoverBig) {
        this.hcoverBig = hcoverBig;
    }

    public void setHdSize(String hdSize) {
        this.hdSize = hdSize;
    }

    public void setIsFinished(int isFinished) {
        this.isFinished = isFinished;
    }

    public void setIsPraise(int isPraise) {
        this.isPraise = isPraise;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setLangSource(List<LangSourceModel> langSource) {
        this.langSource = langSource;
    }

    public void setLikeflag(String likeflag) {
        this.likeflag = likeflag;
    }

    public void setLikenum(String likenum) {
        this.likenum = likenum;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public void setMname(String mname) {
        this.mname = mname;
    }

    public void setMovflag(int movflag) {
        this.movflag = movflag;
    }

    public void setMp4Size(String mp4Size) {
        this.mp4Size = mp4Size;
    }

    public void setOnYear(String onYear) {
        this.onYear = onYear;
    }

    public void setPlist(List<RelationMovieModel> plist) {
        this.plist = plist;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public void setRecomModel(DayRecomModel recomModel) {
        this.recomModel = recomModel;
    }

    public void setSdSize(String sdSize) {
        this.sdSize = sdSize;
    }

    public void setSeason(String season) {
        this.season = season;
    }

    public void setSec(String sec) {
        this.sec = sec;
    }

    public void setSitcom(List<SeasonModel> sitcom) {
        this.sitcom = sitcom;
    }

    /**
     * Sorts the given list in place by RoleListModel's natural order, so the caller's own list is
     * reordered too. The argument must not be null, because Collections.sort is called on it.
     */
    public void setStaffList(List<RoleListModel> staffList) {
        this.staffList = staffList;
        Collections.sort(this.staffList);
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStills(List<String> stills) {
        this.stills = stills;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTag(List<MovieTagModel> tag) {
        this.tag = tag;
    }

    public void setTkSize(String tkSize) {
        this.tkSize = tkSize;
    }

    public void setTlist(List<RelationMovieModel> tlist) {
        this.tlist = tlist;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setTypeid(int typeid) {
        this.typeid = typeid;
    }

    public void setVcover(String vcover) {
        this.vcover = vcover;
    }

    /**
     * 获取最近观看的剧集下标
     */
    public int getRecentWatchIndexInEpisode(){
        // Index 0 is the answer for type 1, for an empty or null list, and when no later episode
        // qualifies.
        int index=0;
        if(getTypeid()==1)return index;
        if(!ListUtils.isEmpty(getVideo())){
            // The first episode's stamp is the baseline even if that episode is not marked
            // watched; a later episode must sort after it to win.
            String tm= getVideo().get(0).getModifyAt();
            for (int i=1;i<getVideo().size();i++){
                MovieSeasonModel model=getVideo().get(i);
                // Stamps are compared as text with compareTo, so they must share one fixed-width
                // format for text order to match time order, and a tie keeps the earlier index.
                // Example: stamps B, C (watched), A (watched) give index 1. If the first stamp is
                // null, the first watched, stamped episode becomes the new baseline.
                if("1".equals(model.getIsLook()) && !TextUtils.isEmpty(model.getModifyAt()) && (tm == null || model.getModifyAt().compareTo(tm)>0)){
                    tm=model.getModifyAt();
                   index=i;
                }
            }
        }
        return index;
    }

    /**
     * 获取推荐的剧集id
     */
    public String getRecentWatchVid(){
        // Type 1 always answers with this model's own vid.
        if(getTypeid()== 1)return getVid();
          // Uses the same selection as getRecentWatchIndexInEpisode, so both agree on the episode;
          // a change to one loop has to be made in the other as well.
          if(!ListUtils.isEmpty(getVideo())){
            String tm= getVideo().get(0).getModifyAt();
            int index=0;
            for (int i=1;i<getVideo().size();i++){
                MovieSeasonModel model=getVideo().get(i);
                if("1".equals(model.getIsLook()) && !TextUtils.isEmpty(model.getModifyAt()) && (tm == null || model.getModifyAt().compareTo(tm)>0)){
                    tm=model.getModifyAt();
                    index=i;
                }
            }
            // Returns the chosen episode's vid. For index 0 that is the first episode, even when
            // nothing is marked watched.
            return getVideo().get(index).getVid();
        }
        // An empty or null episode list falls back to the model's vid.
        return getVid();
    }

    /**
     * 更新最近看到的剧集
     */
    public void updateRecentWatchVid(String vid){
        // For typeid 2 with a non-empty list, every episode whose vid matches is marked watched
        // and stamped with TimeUtils.getNowString(). No match leaves everything unchanged. The getters then pick
        // that episode only if the new stamp sorts after the other modifyAt strings. Any other
        // type, or an empty list, stores the vid on this model instead. A null or empty vid
        // changes nothing.
        if(getTypeid()== 2 && !TextUtils.isEmpty(vid) && ListUtils.isNotEmpty(getVideo())){
            for (int i=0;i<getVideo().size();i++){
                if(vid.equals(getVideo().get(i).getVid())){
                    getVideo().get(i).setIsLook("1");
                    getVideo().get(i).setModifyAt(TimeUtils.getNowString());
                }
            }
        }else if(!TextUtils.isEmpty(vid)){
            setVid(vid);
        }
    }
    public void setVid(String vid) {
        this.vid = vid;
    }

    public void setVideo(List<MovieSeasonModel> video) {
        this.video = video;
    }

    @Override

    public int describeContents() {
        // No file descriptors are written, so the flag mask is 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This field order is the Parcel layout. The Parcel constructor reads the same sequence,
        // so adding, removing or moving a write needs the identical change there.
        dest.writeString(this.mid);
        dest.writeString(this.vid);
        dest.writeInt(this.typeid);
        dest.writeString(this.mname);
        dest.writeString(this.onYear);
        dest.writeString(this.country);
        dest.writeString(this.summary);
        dest.writeString(this.sec);
        // writeTypedList writes a marker for a null list and createTypedArrayList turns it back
        // into null, so null lists survive the round trip.
        dest.writeTypedList(this.tag);
        dest.writeString(this.vcover);
        dest.writeString(this.hcover);
        dest.writeString(this.hcoverBig);
        dest.writeTypedList(this.video);
        dest.writeTypedList(this.tlist);
        dest.writeTypedList(this.staffList);
        dest.writeInt(this.isPraise);
        dest.writeInt(this.movflag);
        dest.writeInt(this.coverOk);
        // A null recomModel is written as a null entry and read back as null.
        dest.writeParcelable(this.recomModel, flags);
        dest.writeInt(this.copyright);
        dest.writeTypedList(this.sitcom);
        dest.writeTypedList(this.clip);
        dest.writeInt(this.isFinished);
        dest.writeInt(this.status);
        dest.writeTypedList(this.langSource);
        dest.writeString(this.copyrightDesc);
        dest.writeString(this.label);
        dest.writeString(this.fluSize);
        dest.writeString(this.sdSize);
        dest.writeString(this.hdSize);
        dest.writeString(this.fhdSize);
        dest.writeString(this.tkSize);
        dest.writeString(this.fkSize);
        // The JSON-skipped fields from rank on are still parcelled, so values set through setters
        // survive being passed in a Parcel.
        dest.writeString(this.rank);
        dest.writeTypedList(this.plist);
        dest.writeString(this.likenum);
        dest.writeString(this.favflag);
        dest.writeString(this.likeflag);
        dest.writeStringList(this.stills);
        dest.writeString(this.season);
        dest.writeString(this.mp4Size);
        dest.writeString(this.ryear);
        dest.writeTypedList(this.director);
        dest.writeTypedList(this.star);
        dest.writeTypedList(this.tablist);
    }

    @SuppressWarnings({"CloneDoesntCallSuperClone", "WeakerAccess"})
    protected MovieDetailModel(Parcel in) {
        // Reads in exactly the order writeToParcel wrote; any mismatch shifts every later read
        // onto the wrong field.
        this.mid = in.readString();
        this.vid = in.readString();
        this.typeid = in.readInt();
        this.mname = in.readString();
        this.onYear = in.readString();
        this.country = in.readString();
        this.summary = in.readString();
        this.sec = in.readString();
        this.tag = in.createTypedArrayList(MovieTagModel.CREATOR);
        this.vcover = in.readString();
        this.hcover = in.readString();
        this.hcoverBig = in.readString();
        this.video = in.createTypedArrayList(MovieSeasonModel.CREATOR);
        this.tlist = in.createTypedArrayList(RelationMovieModel.CREATOR);
        // Assigned directly rather than through setStaffList, so no sort runs here.
        this.staffList = in.createTypedArrayList(RoleListModel.CREATOR);
        this.isPraise = in.readInt();
        this.movflag = in.readInt();
        this.coverOk = in.readInt();
        // Uses DayRecomModel's class loader to resolve the parcelled class.
        this.recomModel = in.readParcelable(DayRecomModel.class.getClassLoader());
        this.copyright = in.readInt();
        this.sitcom = in.createTypedArrayList(SeasonModel.CREATOR);
        this.clip = in.createTypedArrayList(PreviewItemModel.CREATOR);
        this.isFinished = in.readInt();
        this.status = in.readInt();
        this.langSource = in.createTypedArrayList(LangSourceModel.CREATOR);
        this.copyrightDesc = in.readString();
        this.label = in.readString();
        this.fluSize = in.readString();
        this.sdSize = in.readString();
        this.hdSize = in.readString();
        this.fhdSize = in.readString();
        this.tkSize = in.readString();
        this.fkSize = in.readString();
        this.rank = in.readString();
        this.plist = in.createTypedArrayList(RelationMovieModel.CREATOR);
        this.likenum = in.readString();
        this.favflag = in.readString();
        this.likeflag = in.readString();
        this.stills = in.createStringArrayList();
        this.season = in.readString();
        this.mp4Size = in.readString();
        this.ryear = in.readString();
        this.director = in.createTypedArrayList(DirectorModel.CREATOR);
        this.star = in.createTypedArrayList(DirectorModel.CREATOR);
        this.tablist = in.createTypedArrayList(TablistModel.CREATOR);
    }

    /**
     * Android looks up this static field by name to rebuild models from a Parcel; it delegates to
     * the protected constructor.
     */
    public static final Creator<MovieDetailModel> CREATOR = new Creator<MovieDetailModel>() {
        @Override
        public MovieDetailModel createFromParcel(Parcel source) {
            return new MovieDetailModel(source);
        }

        @Override
        public MovieDetailModel[] newArray(int size) {
            // Array slots start as null.
            return new MovieDetailModel[size];
        }
    };

    /**
     * 详情页的标签页: tid 决定页面内容, tname 为标题
     */
    public static class TablistModel implements Parcelable {
        @JSONField(name = "tid")
        private int tid;
        @JSONField(name = "tname")
        private String tname;

        public TablistModel() {
        }

        public int getTid() {
            return tid;
        }

        public void setTid(int tid) {
            this.tid = tid;
        }

        public String getTname() {
            return tname;
        }

        public void setTname(String tname) {
            this.tname = tname;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes tid then tname, matching the read order in the Parcel constructor below.
            dest.writeInt(this.tid);
            dest.writeString(this.tname);
        }

        protected TablistModel(Parcel in) {
            this.tid = in.readInt();
            this.tname = in.readString();
        }

        public static final Creator<TablistModel> CREATOR = new Creator<TablistModel>() {
            @Override
            public TablistModel createFromParcel(Parcel source) {
                return new TablistModel(source);
            }

            @Override
            public TablistModel[] newArray(int size) {
                return new TablistModel[size];
            }
        };
    }
}
