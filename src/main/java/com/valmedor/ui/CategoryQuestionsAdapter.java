/*
 * Feeds an ExpandableListView with question-and-answer pairs: each CategoryQuestion is a group
 * showing its question, with exactly one child showing its answer rendered from HTML. The class
 * declares no constructor, so callers must assign inflater and questions before the list asks for
 * counts or views.
 */
package com.valmedor.ui;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valmedor.model.response.CategoryQuestion;
import com.valmedor.tarot.card.reading.numerology.R;

import java.util.List;

public class CategoryQuestionsAdapter extends BaseExpandableListAdapter {
    public LayoutInflater inflater;
    /**
     * Raw list whose elements must be CategoryQuestion, since every getter casts them.
     */
    public List questions;


    @Override
    public final boolean hasStableIds() {
        return false;
    }

    @Override
    public final boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    @Override
    public final int getChildrenCount(int groupPosition) {
        // Each question has a single child, its answer, so childPosition is ignored throughout.
        return 1;
    }

    @Override
    public final long getGroupId(int groupPosition) {
        // Group ids are positions and child ids are question ids; with hasStableIds false, the
        // list does not rely on either across changes.
        return (long) groupPosition;
    }

    @Override
    public final long getChildId(int groupPosition, int childPosition) {
        return (long) ((CategoryQuestion) this.questions.get(groupPosition)).getId();
    }

    @Override
    public final Object getChild(int groupPosition, int childPosition) {
        // Returns the answer String, which getChildView casts back.
        return ((CategoryQuestion) this.questions.get(groupPosition)).getAnswer();
    }

    @Override
    public final Object getGroup(int groupPosition) {
        return ((CategoryQuestion) this.questions.get(groupPosition)).getQuestion();
    }

    @Override
    public final int getGroupCount() {
        return this.questions.size();
    }

    @Override
    public final View getChildView(int groupPosition, int childPosition, boolean isLastChild, View view, ViewGroup viewGroup) {
        String answer = (String) getChild(groupPosition, childPosition);
        // Reuses a recycled row when one is given, and inflates only when none is.
        if (view == null) {
            view = this.inflater.inflate(R.layout.question_desc_item, viewGroup, false);
        }
        ((TextView) view.findViewById(R.id.desc)).setText(Html.fromHtml(answer));
        return view;
    }

    @Override
    public final View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup viewGroup) {
        String question = (String) getGroup(groupPosition);
        if (view == null) {
            view = this.inflater.inflate(R.layout.question_title_item, viewGroup, false);
        }
        ((TextView) view.findViewById(R.id.title)).setText(question);
        ((ImageView) view.findViewById(R.id.ivGroupIndicator)).setSelected(isExpanded);
        return view;
    }
}
