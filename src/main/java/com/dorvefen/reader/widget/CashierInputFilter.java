/*
 * Input filter for an amount field that accepts only digits and one decimal point, at most two
 * digits after the point, no leading point, no digit typed after a lone "0", and values up to
 * Integer.MAX_VALUE. Each edit is judged against the current text. Returning "" drops the inserted
 * text, returning the replaced slice of dest keeps the old text, and returning the source accepts
 * the edit.
 */
package com.dorvefen.reader.widget;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 限制输入对应的规则
 */
public class CashierInputFilter implements InputFilter {
    Pattern mPattern;
    private static final String POINTER = ".";
    private static final String ZERO = "0";
    private static final int POINTER_LENGTH = 2;
    //限制的范围为Integer范围的最大值
    private static final int MAX_VALUE = 2147483647;

    public CashierInputFilter() {
        // Matches any run of digits and points, including an empty one, so this check only rejects
        // other characters.
        mPattern = Pattern.compile("([0-9]|\\.)*");
    }

    /**
     * @param source 新输入的字符串
     * @param start  新输入的字符串起始下标，一般为0
     * @param end    新输入的字符串终点下标（不含），一般为source长度
     * @param dest   输入之前文本框内容
     * @param dstart 被替换内容的起始坐标
     * @param dend   被替换内容的终点坐标（不含）
     * @return 输入内容
     */
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // dest holds the text before the edit, so each rule checks the state the new text would be
        // added to.
        String sourceText = source.toString();
        String destText = dest.toString();
        //验证删除等按键
        if (TextUtils.isEmpty(sourceText)) {
            // A deletion has an empty source, so returning "" leaves the deletion as it is.
            return "";
        }

        //只允许数字和小数点
        Matcher matcher = mPattern.matcher(source);
        //已经存在小数点的情况下，只能输入数字
        if (destText.contains(POINTER)) {
            if (!matcher.matches()) {
                return "";
            } else {
                if (sourceText.contains(POINTER)) {  //只能输入一个小数点
                    return "";
                }
                //验证小数点精度，保证小数点后只能输入两位
                int index = destText.indexOf(POINTER);
                // The number of characters between the point and the edit's end. For dest "1.23"
                // with the cursor at the end, dend=4 and index=1 give 3, which is more than 2, so
                // the digit is refused; for "1.2" the value is 2 and a second decimal is accepted.
                int length = dend - index;
                if (length > POINTER_LENGTH) {
                    // On a plain insertion dstart equals dend, so this empty slice drops the typed
                    // text.
                    return dest.subSequence(dstart, dend);
                }
            }
        } else {
            //没有输入小数点的情况下，只能输入小数点和数字，但首位不能输入小数点，首位为0时后面只能输入小数点
            if (!matcher.matches()) {
                return "";
            } else {
                // Only one point may be entered.
                if (sourceText.indexOf(POINTER) != sourceText.lastIndexOf(POINTER)) {
                    return "";
                }
                // A point is refused only as the very first character; after any digit it is
                // allowed.
                if (POINTER.equals(source.toString()) && TextUtils.isEmpty(destText)) {
                    return "";
                }
                // When the field holds exactly "0", only "." may follow; for example "0"+"5" is
                // refused and "0"+"." is accepted.
                if (!POINTER.equals(source.toString()) && ZERO.equals(destText)) {
                    return "";
                }
            }
        }
        //验证输入金额的大小
        double sumText = Double.parseDouble(destText + sourceText);
        // The parsed value treats the source as appended at the end; for example "2147483647"+"1"
        // parses to 21474836471, which exceeds the limit, so the edit is dropped.
        if (sumText > MAX_VALUE) {
            return dest.subSequence(dstart, dend);
        }
        return sourceText;
    }

}
