/*
 * Lets the user pick a date for a TextView in yyyy-MM-dd form through a DatePickerDialog. Both
 * chooseDisTime overloads follow the same path. They read the TextView's current text to choose
 * the dialog's starting date, falling back to now. On selection they build the chosen date and
 * compare it with today through compareTime. A date after today is replaced by today; otherwise
 * the date is written zero-padded. The first overload also passes the final text to an
 * onTimeSelectListener.
 */
package com.dorvefen.reader.dialog;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.DatePicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间选择Dialog
 */

public class TimeSelectDialog {

	/**
	 * Opens the picker and, once a date is set, writes the result into textView and hands that
	 * same text to listener.onSelectTime; listener is called directly, so it must be non-null.
	 */
	public static void chooseDisTime(final TextView textView, Context mContext, onTimeSelectListener listener) {

		Calendar c = Calendar.getInstance();
		String userBirthday = textView.getText().toString();
		Date date = new Date();
        final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
		final String currentTime = dateFormat.format(date);
		// The TextView's own text is the starting date: empty text opens the picker on the current
		// moment.
		if ("".equals(userBirthday)) {

			c.setTimeInMillis(System.currentTimeMillis());
		} else {
			// If the text does not parse as yyyy-MM-dd, the exception is only printed and c keeps
			// the current time from Calendar.getInstance(), so the picker still opens on today.
			try {
				c.setTime(dateFormat.parse(userBirthday));
			} catch (Exception e) {
				e.printStackTrace();
			}

		}

		DatePickerDialog dialog = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
            // Per-dialog flag so that only the first onDateSet call for this dialog updates the
            // view and the listener; any later call is ignored.
            boolean mFired = false;

			@Override
            public void onDateSet(DatePicker dp, int year, int month, int dayOfMonth) {
			    if (!mFired) {
                    // month is zero-based, so 1 is added; the string is unpadded (e.g.
                    // "2024-3-5"), which the yyyy-MM-dd parse in compareTime still accepts.
                    String chooseTime = year + "-" + (month + 1) + "-" + dayOfMonth;
                    int i = compareTime(chooseTime, currentTime);
                    // A positive result means the chosen day is after today, so the text is
                    // clamped to today's date; choosing today itself gives 0 and takes the padded
                    // branch.
                    if (i > 0) {
                        textView.setText(currentTime);
                    } else {
                        // Pads month and day to two digits. For example, year 2023, month index 2,
                        // day 5 first writes "2023-03-5", and the inner check then overwrites it
                        // with "2023-03-05"; month index 11, day 7 gives "2023-12-07".
                        if ((month + 1) < 10) {

                            textView.setText(year + "-0" + (month + 1) + "-" + dayOfMonth);
                            if (dayOfMonth < 10) {
                                textView.setText(year + "-0" + (month + 1) + "-0" + dayOfMonth);
                            }
                        } else {

                            if (dayOfMonth < 10) {
                                textView.setText(year + "-" + (month + 1) + "-0" + dayOfMonth);
                            } else {
                                textView.setText(year + "-" + (month + 1) + "-" + dayOfMonth);
                            }
                        }
                    }
                    // The listener receives whatever text was just written, so it sees the clamped
                    // or padded value rather than chooseTime.
                    listener.onSelectTime(textView.getText().toString());
                    mFired = true;
                }
			}
		}, c.get(Calendar.YEAR), // 传入年份
		c.get(Calendar.MONTH), // 传入月份
		c.get(Calendar.DAY_OF_MONTH) // 传入天数
		);
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();

	}

    public interface onTimeSelectListener{
	    void onSelectTime(String time);
    }


	/**
	 * Same picker flow as the overload above, but the result is delivered only through textView's
	 * text; no callback is made.
	 */
	public static void chooseDisTime(final TextView textView,Context mContext,RelativeLayout relativeLayout,int index) {

		Calendar c = Calendar.getInstance();
		String userBirthday = textView.getText().toString();
		Date date = new Date();
        final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
		final String currentTime = dateFormat.format(date);
		if ("".equals(userBirthday)) {

			c.setTimeInMillis(System.currentTimeMillis());
		} else {
			try {
				c.setTime(dateFormat.parse(userBirthday));
			} catch (Exception e) {
				e.printStackTrace();
			}

		}

		DatePickerDialog dialog = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
            boolean mFired = false;

			@Override
            public void onDateSet(DatePicker dp, int year, int month, int dayOfMonth) {
			    if (!mFired) {
                    String chooseTime = year + "-" + (month + 1) + "-" + dayOfMonth;
                    int i = compareTime(chooseTime, currentTime);
                    if (i > 0) {
                        textView.setText(currentTime);
                    } else {
                        if ((month + 1) < 10) {

                            textView.setText(year + "-0" + (month + 1) + "-" + dayOfMonth);
                            if (dayOfMonth < 10) {
                                textView.setText(year + "-0" + (month + 1) + "-0" + dayOfMonth);
                            }
                        } else {

                            if (dayOfMonth < 10) {
                                textView.setText(year + "-" + (month + 1) + "-0" + dayOfMonth);
                            } else {
                                textView.setText(year + "-" + (month + 1) + "-" + dayOfMonth);
                            }
                        }
                    }
                    mFired = true;
                }
			}
		}, c.get(Calendar.YEAR), // 传入年份
		c.get(Calendar.MONTH), // 传入月份
		c.get(Calendar.DAY_OF_MONTH) // 传入天数
		);
		dialog.setCanceledOnTouchOutside(false);
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {

			}
		});
		dialog.show();

	}

	/**
	 * Parses both strings as yyyy-MM-dd dates at midnight and returns Calendar.compareTo:
	 * negative, zero or positive. For example, "2024-3-5" against "2024-03-10" is negative. If
	 * either string fails to parse, its Calendar keeps the current instant, including time of day.
	 */
	public static int compareTime(String time1, String time2) {
		DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		Calendar c1 = Calendar.getInstance();
		Calendar c2 = Calendar.getInstance();
		try {
			c1.setTime(df.parse(time1));
			c2.setTime(df.parse(time2));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		int result = c1.compareTo(c2);
		return result;
	}


}
