package app.ui.binding;

// Shared holder: a screen's views, kept in the slots its binding code names.
public final class ReportBuilder {
    /** Untyped slots; each reader casts a slot to the view type its screen stored there. */
    public Object firstField;
    public Object secondField;
    public Object thirdField;
    public Object fourthField;
    public Object fifthField;
    public Object sixthField;
    public Object seventhField;
    public Object eighthField;
    public Object ninthField;
    public Object tenthField;
    public Object eleventhField;
    public Object twelfthField;

    // The directory's rates card (DirectoryFragment): its body, progress bar, four metal names, four
    // prices, the source caption and the status line.
    public Object sdkVersion;
    public Object gmpAppId;
    public Object labelTextFirst;
    public Object labelTextSecond;
    public Object labelTextThird;
    public Object labelTextFourth;
    public Object valueTextFirst;
    public Object valueTextSecond;
    public Object valueTextThird;
    public Object valueTextFourth;
    public Object captionText;
    public Object events;
    // The wax calculator's screen (VoskActivity, which also uses sdkVersion, gmpAppId and events)
    // and the kept-value field of ConcevicActivity (SpinnerItemListener).
    public Object installationUuid;
    public Object appVersion;
    public Object inputView;
    public Object packageName;
    public Object displayVersion;
    public Object session;
    public Object generatorType;
    public Object appName;
    public Object buildVersion;
    public Object platform;

    /** The argument is ignored; all slots start null. */
    public ReportBuilder(int i) {}
}
