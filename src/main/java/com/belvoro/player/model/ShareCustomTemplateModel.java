/*
 * Holds the layout of a customizable share template read from JSON by fastjson, and passes it
 * between Android components as a Parcelable. Each field is bound to a snake_case key through
 * @JSONField. Positions and sizes are plain ints and colors are strings, grouped into several
 * regions: an input box, a text block, the canvas, a user-name line, an achievement block with its
 * nested AchieveThemeModel, a QR code, and a change frame. No value is parsed or checked here.
 * writeToParcel and the Parcel constructor must visit the fields in the same order, and the nested
 * theme goes through its own CREATOR.
 */
package com.belvoro.player.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Nothing is initialised explicitly, so when a JSON key is absent its field keeps the Java
 * default: 0 for ints, false for booleans and null for strings and the theme object.
 */
public class ShareCustomTemplateModel implements Parcelable{

    @JSONField(name = "version")
    private int version;
    @JSONField(name = "index")
    private int index;
    /**
     * When the key is missing this stays false, so readers cannot tell an explicit false from an
     * absent value.
     */
    @JSONField(name = "custom")
    private boolean custom;
    @JSONField(name = "placeholder_name")
    private String placeholderName;
    @JSONField(name = "pro_name")
    private String proName;

    //输入文本框
    @JSONField(name = "input_frame_left")
    private int inputFrameLeft;
    @JSONField(name = "input_frame_top")
    private int inputFrameTop;
    @JSONField(name = "input_frame_width")
    private int inputFrameWidth;
    @JSONField(name = "input_frame_height")
    private int inputFrameHeight;
    /**
     * The input box colors are kept as the raw JSON text. No format is checked here, and each one
     * is null when its key is absent.
     */
    @JSONField(name = "input_placeholder_color")
    private String inputPlaceholderColor;
    @JSONField(name = "input_text_color")
    private String inputTextColor;
    @JSONField(name = "input_background_color")
    private String inputBackgroundColor;
    @JSONField(name = "input_border_color")
    private String inputBorderColor;
    /**
     * The border width is an int like the frame values, with no lower bound enforced, so 0 or a
     * negative number is stored as given.
     */
    @JSONField(name = "input_border_width")
    private int inputBorderWidth;
    //文字
    @JSONField(name = "text_frame_left")
    private int textFrameLeft;
    @JSONField(name = "text_frame_top")
    private int textFrameTop;
    @JSONField(name = "text_frame_width")
    private int textFrameWidth;
    @JSONField(name = "text_frame_height")
    private int textFrameHeight;
    /**
     * The text block has a single color, unlike the input box, which has separate placeholder,
     * text, background and border colors.
     */
    @JSONField(name = "text_color")
    private String textColor;


    //画布
    @JSONField(name = "canvas_left")
    private int canvasLeft;
    @JSONField(name = "canvas_top")
    private int canvasTop;
    @JSONField(name = "canvas_width")
    private int canvasWidth;
    @JSONField(name = "canvas_height")
    private int canvasHeight;
    //用户名文本框
    @JSONField(name = "name_frame_left")
    private int nameFrameLeft;
    /**
     * The name line is described by left, top and right only, with no width or height, so its
     * height must come from elsewhere.
     */
    @JSONField(name = "name_frame_top")
    private int nameFrameTop;
    @JSONField(name = "name_frame_right")
    private int nameFrameRight;
    @JSONField(name = "name_color")
    private String nameColor;
    //成就
    @JSONField(name = "vertical_layout")
    private boolean verticalLayout;
    /**
     * The achievement block uses the same left, top and right shape as the name line, and its
     * styling lives in the nested theme object.
     */
    @JSONField(name = "achieve_top")
    private int achieveTop;
    @JSONField(name = "achieve_left")
    private int achieveLeft;
    @JSONField(name = "achieve_right")
    private int achieveRight;
    /**
     * This comes from the nested "achieve_theme" JSON object and is null when that object is
     * absent. The getter and setter pass the reference itself, so changes made through either are
     * shared with this model.
     */
    @JSONField(name = "achieve_theme")
    private ShareCustomTemplateModel.AchieveThemeModel achieveTheme;
    //二维码
    @JSONField(name = "qrcode_left")
    private int qrcodeLeft;
    @JSONField(name = "qrcode_top")
    private int qrcodeTop;
    @JSONField(name = "qrcode_width")
    private int qrcodeWidth;
    @JSONField(name = "qrcode_height")
    private int qrcodeHeight;


    //待定
    @JSONField(name = "change_frame_left")
    private int changeFrameLeft;
    @JSONField(name = "change_frame_top")
    private int changeFrameTop;
    @JSONField(name = "change_frame_width")
    private int changeFrameWidth;
    @JSONField(name = "change_frame_height")
    private int changeFrameHeight;

    /**
     * The getters and setters below only read or assign fields, with no validation or copying, so
     * any int, including negative sizes, passes through unchanged.
     */
    public int getAchieveLeft() {
        return achieveLeft;
    }

    public int getAchieveRight() {
        return achieveRight;
    }

    /**
     * This may return null whenever the JSON carried no achieve_theme object, so callers must
     * check before reading font sizes or colors from it.
     */
    public ShareCustomTemplateModel.AchieveThemeModel getAchieveTheme() {
        return achieveTheme;
    }

    public int getAchieveTop() {
        return achieveTop;
    }

    public int getCanvasHeight() {
        return canvasHeight;
    }

    public int getCanvasLeft() {
        return canvasLeft;
    }

    public int getCanvasTop() {
        return canvasTop;
    }

    public int getCanvasWidth() {
        return canvasWidth;
    }

    public int getChangeFrameHeight() {
        return changeFrameHeight;
    }

    public int getChangeFrameLeft() {
        return changeFrameLeft;
    }

    public int getChangeFrameTop() {
        return changeFrameTop;
    }

    public int getChangeFrameWidth() {
        return changeFrameWidth;
    }

    public int getIndex() {
        return index;
    }

    public String getInputBackgroundColor() {
        return inputBackgroundColor;
    }

    public String getInputBorderColor() {
        return inputBorderColor;
    }

    public int getInputBorderWidth() {
        return inputBorderWidth;
    }

    public int getInputFrameHeight() {
        return inputFrameHeight;
    }

    public int getInputFrameLeft() {
        return inputFrameLeft;
    }

    public int getInputFrameTop() {
        return inputFrameTop;
    }

    public int getInputFrameWidth() {
        return inputFrameWidth;
    }

    public String getInputPlaceholderColor() {
        return inputPlaceholderColor;
    }

    public String getInputTextColor() {
        return inputTextColor;
    }

    public String getNameColor() {
        return nameColor;
    }

    public int getNameFrameLeft() {
        return nameFrameLeft;
    }

    public int getNameFrameRight() {
        return nameFrameRight;
    }

    public int getNameFrameTop() {
        return nameFrameTop;
    }

    public String getPlaceholderName() {
        return placeholderName;
    }

    public String getProName() {
        return proName;
    }

    public int getQrcodeHeight() {
        return qrcodeHeight;
    }

    public int getQrcodeLeft() {
        return qrcodeLeft;
    }

    public int getQrcodeTop() {
        return qrcodeTop;
    }

    public int getQrcodeWidth() {
        return qrcodeWidth;
    }

    public String getTextColor() {
        return textColor;
    }

    public int getTextFrameHeight() {
        return textFrameHeight;
    }

    public int getTextFrameLeft() {
        return textFrameLeft;
    }

    public int getTextFrameTop() {
        return textFrameTop;
    }

    public int getTextFrameWidth() {
        return textFrameWidth;
    }

    public int getVersion() {
        return version;
    }

    public boolean isCustom() {
        return custom;
    }

    public boolean isVerticalLayout() {
        return verticalLayout;
    }

    /**
     * Setting a value here affects later writeToParcel calls but does not feed back into any JSON
     * source.
     */
    public void setAchieveLeft(int achieveLeft) {
        this.achieveLeft = achieveLeft;
    }

    public void setAchieveRight(int achieveRight) {
        this.achieveRight = achieveRight;
    }

    public void setAchieveTheme(ShareCustomTemplateModel.AchieveThemeModel achieveTheme) {
        this.achieveTheme = achieveTheme;
    }

    public void setAchieveTop(int achieveTop) {
        this.achieveTop = achieveTop;
    }

    public void setCanvasHeight(int canvasHeight) {
        this.canvasHeight = canvasHeight;
    }

    public void setCanvasLeft(int canvasLeft) {
        this.canvasLeft = canvasLeft;
    }

    public void setCanvasTop(int canvasTop) {
        this.canvasTop = canvasTop;
    }

    public void setCanvasWidth(int canvasWidth) {
        this.canvasWidth = canvasWidth;
    }

    public void setChangeFrameHeight(int changeFrameHeight) {
        this.changeFrameHeight = changeFrameHeight;
    }

    public void setChangeFrameLeft(int changeFrameLeft) {
        this.changeFrameLeft = changeFrameLeft;
    }

    public void setChangeFrameTop(int changeFrameTop) {
        this.changeFrameTop = changeFrameTop;
    }

    public void setChangeFrameWidth(int changeFrameWidth) {
        this.changeFrameWidth = changeFrameWidth;
    }

    public void setCustom(boolean custom) {
        this.custom = custom;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setInputBackgroundColor(String inputBackgroundColor) {
        this.inputBackgroundColor = inputBackgroundColor;
    }

    public void setInputBorderColor(String inputBorderColor) {
        this.inputBorderColor = inputBorderColor;
    }

    public void setInputBorderWidth(int inputBorderWidth) {
        this.inputBorderWidth = inputBorderWidth;
    }

    public void setInputFrameHeight(int inputFrameHeight) {
        this.inputFrameHeight = inputFrameHeight;
    }

    public void setInputFrameLeft(int inputFrameLeft) {
        this.inputFrameLeft = inputFrameLeft;
    }

    public void setInputFrameTop(int inputFrameTop) {
        this.inputFrameTop = inputFrameTop;
    }

    public void setInputFrameWidth(int inputFrameWidth) {
        this.inputFrameWidth = inputFrameWidth;
    }

    public void setInputPlaceholderColor(String inputPlaceholderColor) {
        this.inputPlaceholderColor = inputPlaceholderColor;
    }

    public void setInputTextColor(String inputTextColor) {
        this.inputTextColor = inputTextColor;
    }

    public void setNameColor(String nameColor) {
        this.nameColor = nameColor;
    }

    public void setNameFrameLeft(int nameFrameLeft) {
        this.nameFrameLeft = nameFrameLeft;
    }

    public void setNameFrameRight(int nameFrameRight) {
        this.nameFrameRight = nameFrameRight;
    }

    public void setNameFrameTop(int nameFrameTop) {
        this.nameFrameTop = nameFrameTop;
    }

    public void setPlaceholderName(String placeholderName) {
        this.placeholderName = placeholderName;
    }

    public void setProName(String proName) {
        this.proName = proName;
    }

    public void setQrcodeHeight(int qrcodeHeight) {
        this.qrcodeHeight = qrcodeHeight;
    }

    public void setQrcodeLeft(int qrcodeLeft) {
        this.qrcodeLeft = qrcodeLeft;
    }

    public void setQrcodeTop(int qrcodeTop) {
        this.qrcodeTop = qrcodeTop;
    }

    public void setQrcodeWidth(int qrcodeWidth) {
        this.qrcodeWidth = qrcodeWidth;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public void setTextFrameHeight(int textFrameHeight) {
        this.textFrameHeight = textFrameHeight;
    }

    public void setTextFrameLeft(int textFrameLeft) {
        this.textFrameLeft = textFrameLeft;
    }

    public void setTextFrameTop(int textFrameTop) {
        this.textFrameTop = textFrameTop;
    }

    public void setTextFrameWidth(int textFrameWidth) {
        this.textFrameWidth = textFrameWidth;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public void setVerticalLayout(boolean verticalLayout) {
        this.verticalLayout = verticalLayout;
    }

    /**
     * This leaves every field at its default, so an instance built this way has zero sizes and
     * null colors until it is filled.
     */
    public ShareCustomTemplateModel() {
    }

    @Override
    public int describeContents() {
        // The value 0 says the parcel contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The sequence of writes is the parcel format: the Parcel constructor reads the same
        // fields in the same order. Adding, removing or moving a field on one side only shifts
        // every later read onto the wrong value.
        dest.writeInt(this.version);
        dest.writeInt(this.index);
        // A boolean is written as a single byte, 1 or 0, and is read back with a != 0 test.
        dest.writeByte(this.custom ? (byte) 1 : (byte) 0);
        // writeString accepts null, and readString returns null for it, so absent names survive
        // the round trip.
        dest.writeString(this.placeholderName);
        dest.writeString(this.proName);
        dest.writeInt(this.inputFrameLeft);
        dest.writeInt(this.inputFrameTop);
        dest.writeInt(this.inputFrameWidth);
        dest.writeInt(this.inputFrameHeight);
        dest.writeString(this.inputPlaceholderColor);
        dest.writeString(this.inputTextColor);
        dest.writeString(this.inputBackgroundColor);
        dest.writeString(this.inputBorderColor);
        dest.writeInt(this.inputBorderWidth);
        dest.writeInt(this.textFrameLeft);
        dest.writeInt(this.textFrameTop);
        dest.writeInt(this.textFrameWidth);
        dest.writeInt(this.textFrameHeight);
        dest.writeString(this.textColor);
        dest.writeInt(this.canvasLeft);
        dest.writeInt(this.canvasTop);
        dest.writeInt(this.canvasWidth);
        dest.writeInt(this.canvasHeight);
        dest.writeInt(this.nameFrameLeft);
        dest.writeInt(this.nameFrameTop);
        dest.writeInt(this.nameFrameRight);
        dest.writeString(this.nameColor);
        dest.writeByte(this.verticalLayout ? (byte) 1 : (byte) 0);
        dest.writeInt(this.achieveTop);
        dest.writeInt(this.achieveLeft);
        dest.writeInt(this.achieveRight);
        // writeParcelable records the concrete class and then its contents, and it allows null.
        // The flags are passed through so the nested theme sees the same write context.
        dest.writeParcelable(this.achieveTheme, flags);
        dest.writeInt(this.qrcodeLeft);
        dest.writeInt(this.qrcodeTop);
        dest.writeInt(this.qrcodeWidth);
        dest.writeInt(this.qrcodeHeight);
        dest.writeInt(this.changeFrameLeft);
        dest.writeInt(this.changeFrameTop);
        dest.writeInt(this.changeFrameWidth);
        dest.writeInt(this.changeFrameHeight);
    }

    /**
     * This is reached only through CREATOR, and it must read in exactly the order writeToParcel
     * wrote.
     */
    protected ShareCustomTemplateModel(Parcel in) {
        this.version = in.readInt();
        this.index = in.readInt();
        // Any nonzero byte is taken as true, matching the 1 written for true.
        this.custom = in.readByte() != 0;
        this.placeholderName = in.readString();
        this.proName = in.readString();
        this.inputFrameLeft = in.readInt();
        this.inputFrameTop = in.readInt();
        this.inputFrameWidth = in.readInt();
        this.inputFrameHeight = in.readInt();
        this.inputPlaceholderColor = in.readString();
        this.inputTextColor = in.readString();
        this.inputBackgroundColor = in.readString();
        this.inputBorderColor = in.readString();
        this.inputBorderWidth = in.readInt();
        this.textFrameLeft = in.readInt();
        this.textFrameTop = in.readInt();
        this.textFrameWidth = in.readInt();
        this.textFrameHeight = in.readInt();
        this.textColor = in.readString();
        this.canvasLeft = in.readInt();
        this.canvasTop = in.readInt();
        this.canvasWidth = in.readInt();
        this.canvasHeight = in.readInt();
        this.nameFrameLeft = in.readInt();
        this.nameFrameTop = in.readInt();
        this.nameFrameRight = in.readInt();
        this.nameColor = in.readString();
        this.verticalLayout = in.readByte() != 0;
        this.achieveTop = in.readInt();
        this.achieveLeft = in.readInt();
        this.achieveRight = in.readInt();
        // The nested class's loader is passed so the class name stored by writeParcelable can be
        // resolved. A null that was written comes back as null.
        this.achieveTheme = in.readParcelable(AchieveThemeModel.class.getClassLoader());
        this.qrcodeLeft = in.readInt();
        this.qrcodeTop = in.readInt();
        this.qrcodeWidth = in.readInt();
        this.qrcodeHeight = in.readInt();
        this.changeFrameLeft = in.readInt();
        this.changeFrameTop = in.readInt();
        this.changeFrameWidth = in.readInt();
        this.changeFrameHeight = in.readInt();
    }

    /**
     * Android locates this field by the name CREATOR when it rebuilds instances from a Parcel.
     * Both methods delegate to the protected constructor or plain array creation.
     */
    public static final Creator<ShareCustomTemplateModel> CREATOR = new Creator<ShareCustomTemplateModel>() {
        @Override
        public ShareCustomTemplateModel createFromParcel(Parcel source) {
            return new ShareCustomTemplateModel(source);
        }

        @Override
        public ShareCustomTemplateModel[] newArray(int size) {
            // The returned array holds size null slots, which the framework fills.
            return new ShareCustomTemplateModel[size];
        }
    };

    /**
     * The nested theme styles the achievement block's three text parts (title, number and unit)
     * with an int font size and a string color for each. It is read from JSON by the same fastjson
     * annotations and parcels itself independently of the outer model.
     */
    public static class AchieveThemeModel implements Parcelable{

        @JSONField(name = "title_font_size")
        private int titleFontSize;
        @JSONField(name = "title_color")
        private String titleColor;
        @JSONField(name = "num_font_size")
        private int numFontSize;
        @JSONField(name = "num_color")
        private String numColor;
        @JSONField(name = "unit_font_size")
        private int unitFontSize;
        @JSONField(name = "unit_color")
        private String unitColor;

        public String getNumColor() {
            return numColor;
        }

        public int getNumFontSize() {
            return numFontSize;
        }

        public String getTitleColor() {
            return titleColor;
        }

        public int getTitleFontSize() {
            return titleFontSize;
        }

        public String getUnitColor() {
            return unitColor;
        }

        public int getUnitFontSize() {
            return unitFontSize;
        }

        public void setNumColor(String numColor) {
            this.numColor = numColor;
        }

        public void setNumFontSize(int numFontSize) {
            this.numFontSize = numFontSize;
        }

        public void setTitleColor(String titleColor) {
            this.titleColor = titleColor;
        }

        public void setTitleFontSize(int titleFontSize) {
            this.titleFontSize = titleFontSize;
        }

        public void setUnitColor(String unitColor) {
            this.unitColor = unitColor;
        }

        public void setUnitFontSize(int unitFontSize) {
            this.unitFontSize = unitFontSize;
        }

        public AchieveThemeModel() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order here is int, string, int, string, int, string, for title, number and unit,
            // and the Parcel constructor must match it field for field.
            dest.writeInt(this.titleFontSize);
            dest.writeString(this.titleColor);
            dest.writeInt(this.numFontSize);
            dest.writeString(this.numColor);
            dest.writeInt(this.unitFontSize);
            dest.writeString(this.unitColor);
        }

        /**
         * Reads mirror writeToParcel exactly, so the two methods must be changed together.
         */
        protected AchieveThemeModel(Parcel in) {
            this.titleFontSize = in.readInt();
            this.titleColor = in.readString();
            this.numFontSize = in.readInt();
            this.numColor = in.readString();
            this.unitFontSize = in.readInt();
            this.unitColor = in.readString();
        }

        /**
         * This lets the outer model's readParcelable rebuild the theme once the recorded class
         * name resolves to this class.
         */
        public static final Creator<AchieveThemeModel> CREATOR = new Creator<AchieveThemeModel>() {
            @Override
            public AchieveThemeModel createFromParcel(Parcel source) {
                return new AchieveThemeModel(source);
            }

            @Override
            public AchieveThemeModel[] newArray(int size) {
                return new AchieveThemeModel[size];
            }
        };
    }
}
