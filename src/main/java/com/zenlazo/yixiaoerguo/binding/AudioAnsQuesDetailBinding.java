/*
 * Wraps the item_audio_ans_ques_detail layout so callers reach its three images and its duration
 * text through typed final fields. Both inflate overloads build the view tree and pass it to bind,
 * which looks up each child once and throws if one is absent. getRoot returns the top
 * ConstraintLayout.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.yixiaoerguo.R;

public final class AudioAnsQuesDetailBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivAudioAnsQues;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final ImageView ivLoadingAnsQues;

    @NonNull
    public final TextView tvDurationAnsQues;

    private AudioAnsQuesDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivAudioAnsQues, @NonNull ImageView ivBg,
            @NonNull ImageView ivLoadingAnsQues, @NonNull TextView tvDurationAnsQues) {
        this.rootView = rootView;
        this.ivAudioAnsQues = ivAudioAnsQues;
        this.ivBg = ivBg;
        this.ivLoadingAnsQues = ivLoadingAnsQues;
        this.tvDurationAnsQues = tvDurationAnsQues;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AudioAnsQuesDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AudioAnsQuesDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params while attachment stays under the caller's control;
        // attachToParent true with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.item_audio_ans_ques_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AudioAnsQuesDetailBinding bind(@NonNull View rootView) {
        // id always holds the last identifier tried, so leaving the labeled block early lets the
        // message name exactly the view that was not found.
        int id;
        missingId: {
            id = R.id.ivAudioAnsQues;
            ImageView ivAudioAnsQues = rootView.findViewById(id);
            if (ivAudioAnsQues == null) {
                break missingId;
            }

            id = R.id.ivBg;
            ImageView ivBg = rootView.findViewById(id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.ivLoadingAnsQues;
            ImageView ivLoadingAnsQues = rootView.findViewById(id);
            if (ivLoadingAnsQues == null) {
                break missingId;
            }

            id = R.id.tvDurationAnsQues;
            TextView tvDurationAnsQues = rootView.findViewById(id);
            if (tvDurationAnsQues == null) {
                break missingId;
            }

            // Throws ClassCastException if the root view is not a ConstraintLayout.
            return new AudioAnsQuesDetailBinding((ConstraintLayout) rootView, ivAudioAnsQues, ivBg,
                    ivLoadingAnsQues, tvDurationAnsQues);
        }
        // getResourceName turns the numeric id into its package-qualified name, so a missing ivBg
        // produces a message ending in that id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
