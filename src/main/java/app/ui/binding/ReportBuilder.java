package app.ui.binding;

import java.util.List;

import strings.AppendUtils;

import app.flow2.LocaleContext;

import shape.CutTreatment;
import shape.FixedSize;
import shape.RoundTreatment;
import shape.ScreenModule;
import shape.ShapeSpec;
import shape.SizeSpec;

import report.AppInfo;
import report.Buffer2;
import report.DeviceInfo;
import report.ExitInfo;
import report.OsInfo;
import report.PayloadInfo;
import report.Session;
import report.SessionInfo;
import report.UserInfo;

// Shared holder: the fields carry either shape parts or report values, depending on the build method used.
public final class ReportBuilder {
    /**
     * Untyped slots. The default constructor fills them with shape parts, and the int constructor
     * leaves them null for the report builds. Each build method casts every slot, so a value of
     * the wrong type throws ClassCastException.
     */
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

    /**
     * Corner defaults for buildSettings: four RoundTreatment corners, four zero FixedSize sizes
     * and four ScreenModule(0) edges. A builder made this way cannot run buildAppData or
     * buildSession, because the first cast to String fails on a RoundTreatment.
     */
    public ReportBuilder() {
        this.firstField = new RoundTreatment();
        this.secondField = new RoundTreatment();
        this.thirdField = new RoundTreatment();
        this.fourthField = new RoundTreatment();
        this.fifthField = new FixedSize((float) 0);
        this.sixthField = new FixedSize((float) 0);
        this.seventhField = new FixedSize((float) 0);
        this.eighthField = new FixedSize((float) 0);
        this.ninthField = new ScreenModule(0);
        this.tenthField = new ScreenModule(0);
        this.eleventhField = new ScreenModule(0);
        this.twelfthField = new ScreenModule(0);
    }

    /**
     * Null and any type other than RoundTreatment or CutTreatment return at once.
     */
    public static void checkInstance(LocaleContext treatment) {
        LocaleContext known;
        if (treatment instanceof RoundTreatment) {
            known = (RoundTreatment) treatment;
        } else {
            if (!(treatment instanceof CutTreatment)) {
                return;
            }
            known = (CutTreatment) treatment;
        }
        known.getClass();
    }

    /**
     * The spec receives the same objects the slots hold, so a later change to a slot's object also
     * shows in the spec.
     */
    public ShapeSpec buildSettings() {
        ShapeSpec spec = new ShapeSpec(0);
        spec.topLeft = (LocaleContext) this.firstField;
        spec.topRight = (LocaleContext) this.secondField;
        spec.bottomRight = (LocaleContext) this.thirdField;
        spec.bottomLeft = (LocaleContext) this.fourthField;
        spec.topLeftSize = (SizeSpec) this.fifthField;
        spec.topRightSize = (SizeSpec) this.sixthField;
        spec.bottomRightSize = (SizeSpec) this.seventhField;
        spec.bottomLeftSize = (SizeSpec) this.eighthField;
        spec.topEdge = (ScreenModule) this.ninthField;
        spec.rightEdge = (ScreenModule) this.tenthField;
        spec.bottomEdge = (ScreenModule) this.eleventhField;
        spec.leftEdge = (ScreenModule) this.twelfthField;
        return spec;
    }

    /**
     * Required slots are first to fourth, eighth and ninth. Fifth, sixth, seventh and tenth to
     * twelfth may be null and pass through unchecked.
     */
    public Buffer2 buildAppData() {
        // Each missing name is added with a leading space, in slot order. If only the second and
        // third slots are null, the message reads "Missing required properties: gmpAppId
        // platform".
        String missing = (String) this.firstField == null ? " sdkVersion" : "";
        if ((String) this.secondField == null) {
            missing = missing.concat(" gmpAppId");
        }
        if ((Integer) this.thirdField == null) {
            missing = AppendUtils.append(missing, " platform");
        }
        if ((String) this.fourthField == null) {
            missing = AppendUtils.append(missing, " installationUuid");
        }
        if ((String) this.eighthField == null) {
            missing = AppendUtils.append(missing, " buildVersion");
        }
        if ((String) this.ninthField == null) {
            missing = AppendUtils.append(missing, " displayVersion");
        }
        // The error lists every missing property at once rather than stopping at the first.
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(missing));
        } else {
            return new Buffer2((String) this.firstField, (String) this.secondField, (Integer) this.thirdField,
                    (String) this.fourthField, (String) this.fifthField, (String) this.sixthField,
                    (String) this.seventhField, (String) this.eighthField, (String) this.ninthField,
                    (SessionInfo) this.tenthField, (PayloadInfo) this.eleventhField, (ExitInfo) this.twelfthField);
        }
    }

    /**
     * Required slots are first, second, fourth, sixth, seventh and twelfth. The third, fifth and
     * eighth to eleventh may be null.
     */
    public Session buildSession() {
        String missing = (String) this.firstField == null ? " generator" : "";
        if ((String) this.secondField == null) {
            missing = missing.concat(" identifier");
        }
        if ((Long) this.fourthField == null) {
            missing = AppendUtils.append(missing, " startedAt");
        }
        if ((Boolean) this.sixthField == null) {
            missing = AppendUtils.append(missing, " crashed");
        }
        if ((AppInfo) this.seventhField == null) {
            missing = AppendUtils.append(missing, " app");
        }
        if ((Integer) this.twelfthField == null) {
            missing = AppendUtils.append(missing, " generatorType");
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(missing));
        } else {
            return new Session((String) this.firstField, (String) this.secondField, (String) this.thirdField,
                    (Long) this.fourthField, (Long) this.fifthField, (Boolean) this.sixthField,
                    (AppInfo) this.seventhField, (UserInfo) this.eighthField, (OsInfo) this.ninthField,
                    (DeviceInfo) this.tenthField, (List) this.eleventhField, (Integer) this.twelfthField);
        }
    }

    /**
     * The argument is ignored. All slots stay null, which the report builds need so their null
     * checks work.
     */
    public ReportBuilder(int i) {}
}
