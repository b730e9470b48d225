/*
 * Gives typed access to the invitation reward layout: a banner and an invitation image inside a
 * ConstraintLayout root. inflate creates the tree from view_invitation_reward and passes it to
 * bind. bind looks up both views by id and builds the holder. If either view is absent, bind
 * throws naming that view instead.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.stx.xhb.androidx.XBanner;
import com.zenlazo.yixiaoerguo.R;

/**
 * 描述：视图绑定类
 */
public final class InvitationRewardBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final XBanner bannerMine;

    @NonNull
    public final ImageView ivInvitation;

    private InvitationRewardBinding(@NonNull ConstraintLayout rootView, @NonNull XBanner bannerMine,
                                    @NonNull ImageView ivInvitation) {
        this.rootView = rootView;
        this.bannerMine = bannerMine;
        this.ivInvitation = ivInvitation;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InvitationRewardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InvitationRewardBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToRoot) {
        // The parent only supplies layout params here. Adding to it happens by hand, so
        // attachToRoot true requires a non-null parent.
        View root = inflater.inflate(R.layout.view_invitation_reward, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InvitationRewardBinding bind(@NonNull View rootView) {
        // The banner is looked up first, then the image. id keeps whichever one failed, so the
        // break reaches the throw with that id.
        int id;
        missingId: {
            id = R.id.bannerMine;
            XBanner bannerMine = rootView.findViewById(id);
            if (bannerMine == null) {
                break missingId;
            }

            id = R.id.ivInvitation;
            ImageView ivInvitation = rootView.findViewById(id);
            if (ivInvitation == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout.
            return new InvitationRewardBinding((ConstraintLayout) rootView, bannerMine, ivInvitation);
        }
        // Converts the numeric id into a name such as package:id/ivInvitation for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
