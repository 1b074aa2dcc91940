/*
 * Pager adapter that builds one fragment per chat message, keeping the list it is given by
 * reference. Type 6 messages get a video fragment and all others an image fragment. Each fragment
 * receives its message as the "chatMessage" parcelable argument. The page count is the list size,
 * so changes to the list must be matched by adapter notifications.
 */
package com.edu.eduapp.function.chat.preview;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.edu.eduapp.xmpp.bean.message.ChatMessage;

import java.util.List;

public class ChatPreviewAdapter extends FragmentStateAdapter {

    private final List<ChatMessage> chatList;

    public ChatPreviewAdapter(FragmentActivity fragmentActivity, List<ChatMessage> chatList) {
        super(fragmentActivity);
        this.chatList = chatList;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        ChatMessage message = chatList.get(position);
        Bundle bundle = new Bundle();
        bundle.putParcelable("chatMessage", message);
        if (message.getType() == 6) {
            ChatVideoFragment fragment = new ChatVideoFragment();
            fragment.setArguments(bundle);
            return fragment;
        } else {
            ChatImageFragment fragment = new ChatImageFragment();
            fragment.setArguments(bundle);
            return fragment;
        }
    }

    @Override
    public int getItemCount() {
        return chatList.size();
    }
}
