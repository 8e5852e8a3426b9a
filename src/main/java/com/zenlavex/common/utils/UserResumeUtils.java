/*
 * Converts numeric or string codes from resume and job data into Chinese display labels, and
 * converts a few labels back into codes. The text* methods write the label straight into a
 * TextView; most of them leave the view unchanged for an unknown code, while textJob clears it
 * instead. The get* and changeTo* methods return a code for a label and fall back to a fixed
 * default when the label is unknown. The pairs textResumeExprience and getExprience,
 * changeToDegreeStr and changeToDegree, and textJob and getHopeJobInt share the same code tables,
 * so a known label produced by one maps back through the other. Methods that switch on a String
 * need a non-null argument, because a switch on a null String throws NullPointerException.
 */
package com.zenlavex.common.utils;

import android.widget.TextView;

public class UserResumeUtils {


    /**
     * Zero-pads a single-digit number to two characters, for example 7 gives "07" while 12 stays
     * "12".
     */
    private String getTv(int i) {
        if (i >= 10) {
            return i + "";
        }
        return "0" + i;
    }


    /**
     * Writes the work-experience label for codes 1..13. Codes 1 and 2 are the student and
     * new-graduate labels, 3..12 are whole years equal to the code minus 2 (5 gives 3 years), and
     * 13 is more than 10 years.
     */
    public static void textResumeExprience(int type, TextView tv) {
        // Codes 1..13 are mapped, and any other value leaves the previous text in place. For codes
        // 1..13 the text matches what getExprience reads back.
        switch (type) {
            case 1:
                tv.setText("在校学生");
                break;
            case 2:
                tv.setText("应届毕业生");
                break;
            case 3:
                tv.setText("1年");
                break;
            case 4:
                tv.setText("2年");
                break;
            case 5:
                tv.setText("3年");
                break;
            case 6:
                tv.setText("4年");
                break;
            case 7:
                tv.setText("5年");
                break;
            case 8:
                tv.setText("6年");
                break;
            case 9:
                tv.setText("7年");
                break;
            case 10:
                tv.setText("8年");
                break;
            case 11:
                tv.setText("9年");
                break;
            case 12:
                tv.setText("10年");
                break;
            case 13:
                tv.setText("10年以上");
                break;
        }
    }

    /**
     * Degree label for a code passed as a string, "0" to "5". Unknown strings leave the text as it
     * was, and "0" gives a shorter no-requirement label than the int overload does.
     */
    public static void textDegree(String str, TextView tv) {
        switch (str) {
            case "0":
                tv.setText("不限");
                break;
            case "1":
                tv.setText("高中");
                break;
            case "2":
                tv.setText("大专");
                break;
            case "3":
                tv.setText("本科");
                break;
            case "4":
                tv.setText("硕士");
                break;
            case "5":
                tv.setText("博士");
                break;
        }
    }

    /**
     * Uses the same labels as the String overload for 1..5, but code 0 gets a longer label that
     * names education explicitly; other values leave the text unchanged.
     */
    public static void textDegree(int i, TextView tv) {
        switch (i) {
            case 0:
                tv.setText("学历不限");
                break;
            case 1:
                tv.setText("高中");
                break;
            case 2:
                tv.setText("大专");
                break;
            case 3:
                tv.setText("本科");
                break;
            case 4:
                tv.setText("硕士");
                break;
            case 5:
                tv.setText("博士");
                break;
        }
    }

    /**
     * 系统学历对应：其他，高中，大专，本科，研究生，博士
     */
    public static String changeToDegreeStr(int degree) {
        // Uses a code table separate from textDegree: here 1 is a bachelor's degree and 2 is
        // junior college, the reverse of textDegree. The result starts at the fallback label, so
        // any code outside 0..4 returns it.
        String str = "其他";
        switch (degree) {
            case 0:
                str = "高中";
                break;
            case 1:
                str = "本科";
                break;
            case 2:
                str = "大专";
                break;
            case 3:
                str = "研究生";
                break;
            case 4:
                str = "博士";
                break;
        }
        return str;
    }

    /**
     * 系统学历对应：其他，研究生，博士，本科，大专，高中
     */
    public static int changeToDegree(String str) {
        // Returns 5 for any label outside the five matched ones, including changeToDegreeStr's
        // fallback label, so the two methods round-trip for 0..4 and send everything else to 5.
        int degree = 5;
        switch (str) {
            case "高中":
                degree = 0;
                break;
            case "本科":
                degree = 1;
                break;
            case "大专":
                degree = 2;
                break;
            case "研究生":
                degree = 3;
                break;
            case "博士":
                degree = 4;
                break;
        }
        return degree;
    }

    // 职业分类（1101：产品经理，1102：产品助理，1104：产品实习生，1108：产品总监，1110：产品部经理，1111：用户体验师，1112：交互设计师，1301：产品运营）
    public static void textJob(String str, TextView tv) {
        // The parameter is reused to hold the label. Unknown codes, including "0", become an empty
        // string, so the view is cleared rather than left alone.
        switch (str) {
            case "1101":
                str = "产品经理";
                break;
            case "1102":
                str = "产品助理";
                break;
            case "1104":
                str = "产品实习生";
                break;
            case "1108":
                str = "产品总监";
                break;
            case "1110":
                str = "产品部经理";
                break;
            case "1111":
                str = "用户体验师";
                break;
            case "1112":
                str = "交互设计师";
                break;
            case "1301":
                str = "产品运营";
                break;
            default:
                str = "";
        }
        tv.setText(str);
    }

    // -1无0不限1应届毕业生2一年以下3一年到三年4三到五年5五年到十年
    public static void textExperience(int req_exprience, TextView tv) {
        // Unlike textResumeExprience, this uses a requirement scale from -1 to 5. The default
        // branch returns before setText, so any other value keeps the current text.
        String str = "";
        switch (req_exprience) {
            case -1:
                str = "无";
                break;
            case 0:
                str = "经验不限";
                break;
            case 1:
                str = "应届毕业生";
                break;
            case 2:
                str = "1年以下";
                break;
            case 3:
                str = "1-3年";
                break;
            case 4:
                str = "3-5年";
                break;
            case 5:
                str = "5-10年";
                break;
            default:
                return;
        }
        tv.setText(str);
    }

    // 公司规模（1:少于50人，2:50-150人，3:150-500人，4:500-2000人，5:2000人以上）
    public static void textCompanySize(int scale, TextView tv) {
        // Codes 1..5 map to company head-count ranges, and other values leave the text unchanged.
        switch (scale) {
            case 1:
                tv.setText("少于50人");
                break;
            case 2:
                tv.setText("50-150人");
                break;
            case 3:
                tv.setText("150-500人");
                break;
            case 4:
                tv.setText("500-2000人");
                break;
            case 5:
                tv.setText("2000人以上");
                break;
        }
    }

    // 融资情况（0:未融资，1:未融资，2:天使，3:A轮，4:B轮，5:C轮， 6:D轮及以上，7:上市公司，8:无需融资）
    public static void textFinance(int stage, TextView tv) {
        // Codes 0 and 1 share the not-funded label through fall-through, codes 2..8 each have
        // their own label, and values outside 0..8 change nothing.
        switch (stage) {
            case 2:
                tv.setText("天使");
                break;
            case 3:
                tv.setText("A轮");
                break;
            case 4:
                tv.setText("B轮");
                break;
            case 5:
                tv.setText("C轮");
                break;
            case 6:
                tv.setText("D轮及以上");
                break;
            case 7:
                tv.setText("上市公司");
                break;
            case 8:
                tv.setText("无需融资");
                break;
            case 0:
            case 1:
                tv.setText("未融资");
                break;
        }
    }
/**
 * 2K以下，(2,5],(5,10],(10,15],(15,25],(25,50],50K以上
 */

    public static void textHopeWage(int salary, TextView tv) {
        // Codes 1..7 follow the salary bands listed above in order, for example 4 gives the 10K to
        // 15K band; other values change nothing.
        switch (salary) {
            case 1:
                tv.setText("2K以下");
                break;
            case 2:
                tv.setText("2K到5K");
                break;
            case 3:
                tv.setText("5K到10K");
                break;
            case 4:
                tv.setText("10K到15K");
                break;
            case 5:
                tv.setText("15K到25K");
                break;
            case 6:
                tv.setText("25K到50K");
                break;
            case 7:
                tv.setText("50K以上");
                break;
        }
    }

    // 技能水平(0~20:了解，20~40:熟悉， 40~60:熟练，60~80精通，80以上：专家)
    public static void textSkillLevel(int skill_level, TextView tv) {
        // Every range except the first has an exclusive lower bound, so a boundary value gets the
        // lower label: 20 shows the first label and 21 the second. The ranges do not overlap, so
        // at most one setText runs, and a negative value sets nothing.
        if (skill_level >= 0 && skill_level <= 20) {
            tv.setText("了解");
        }
        if (skill_level > 20 && skill_level <= 40) {
            tv.setText("熟悉");
        }
        if (skill_level > 40 && skill_level <= 60) {
            tv.setText("熟练");
        }
        if (skill_level > 60 && skill_level <= 80) {
            tv.setText("精通");
        }
        if (skill_level > 80) {
            tv.setText("专家");
        }
    }

    public static int getExprience(String exprience) {
        // Reverses textResumeExprience: each of its 13 labels maps back to its code, and any other
        // string returns -1.
        int position = -1;
        switch (exprience) {
            case "在校学生":
                position = 1;
                break;
            case "应届毕业生":
                position = 2;
                break;
            case "1年":
                position = 3;
                break;
            case "2年":
                position = 4;
                break;
            case "3年":
                position = 5;
                break;
            case "4年":
                position = 6;
                break;
            case "5年":
                position = 7;
                break;
            case "6年":
                position = 8;
                break;
            case "7年":
                position = 9;
                break;
            case "8年":
                position = 10;
                break;
            case "9年":
                position = 11;
                break;
            case "10年":
                position = 12;
                break;
            case "10年以上":
                position = 13;
                break;
        }
        return position;
    }

    public static String getSex(String sex) {
        // Maps a gender label to a code: male gives "1", female "2", undisclosed "0", and anything
        // else an empty string. The parameter is overwritten and then returned.
        switch (sex) {
            case "男":
                sex = "1";
                break;
            case "女":
                sex = "2";
                break;
            case "保密":
                sex = "0";
                break;
            default:
                sex = "";
                break;
        }
        return sex;
    }

//    "职业分类：1101：产品经理，1102：产品助理，1104：产品实习生，1108：产品总监，1110：产品部经理，1111：用户体验师，1112：交互设计师，1301：产品运营"

    public static int getHopeJobInt(String str) {
        // Reverses textJob for its eight labels; the no-preference label and any unknown label
        // both return 0.
        int id = 0;
        switch (str) {
            case "不限":
                id = 0;
                break;
            case "产品经理":
                id = 1101;
                break;
            case "产品助理":
                id = 1102;
                break;
            case "产品实习生":
                id = 1104;
                break;
            case "产品总监":
                id = 1108;
                break;
            case "产品部经理":
                id = 1110;
                break;
            case "用户体验师":
                id = 1111;
                break;
            case "交互设计师":
                id = 1112;
                break;
            case "产品运营":
                id = 1301;
                break;
        }
        return id;
    }

}
