/*
 * Builds field labels from text parts, each part coloured by the entry at the same index in
 * colors. getTextList and getErrorTextList supply the parts, and appendString joins them into one
 * SpannableStringBuilder.
 */
package com.brilerio.faciltymgt.DynamicForm.DynamicFormHelper;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import java.util.Arrays;
import java.util.List;

/** Field labels made of parts in their own colours: a required field's marker, a field in error. */
public class SpannableStringBuilderUtil {

    public static List<String> getTextList(String name) {
        return Arrays.asList(name, " *");
    }

    /**
     * Without isEnterAValid the first part is empty, so its colour covers no characters.
     */
    public static List<String> getErrorTextList(String name, boolean isEnterAValid) {
        return Arrays.asList(isEnterAValid ? "Enter a valid " : "", name);
    }

    public static SpannableStringBuilder appendString(List<String> texts, int[] colors) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        for (int i = 0; i < texts.size(); i++) {
            int start = builder.length();
            builder.append(texts.get(i));
            // colors needs at least as many entries as texts. With EXCLUSIVE_EXCLUSIVE, a part's
            // colour does not spread onto text appended right after it.
            builder.setSpan(new ForegroundColorSpan(colors[i]), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }
}
