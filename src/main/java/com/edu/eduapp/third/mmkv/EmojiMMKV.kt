package com.edu.eduapp.third.mmkv

/**
 * 表情收藏信息
 */
object EmojiMMKV : BaseMMKV("emojiCollect") {

}
