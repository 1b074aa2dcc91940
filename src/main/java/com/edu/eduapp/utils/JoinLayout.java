/*
 * Geometry for the group avatar. size gives one shared diameter ratio, offset places each avatar
 * inside an outSize square, and rotation derives each cut direction from offsets at outSize 1. The
 * scale passed to offset should come from size for the same count.
 */
package com.edu.eduapp.utils;

/**
 * 群头像的布局：最多5个圆形头像排成一圈，每个头像被下一个头像压住一个月牙（见JoinBitmaps）。
 * 相邻头像中心的距离是头像直径的0.85倍，与JoinBitmaps默认的Lw 0.15一致。
 */
public class JoinLayout {

    private static final int MAX = 5;
    private static final float GAP = 0.85f;

    public static int max() {
        return MAX;
    }

    /**
     * 头像直径与整体边长之比（只有一个元素）
     */
    public static float[] size(int count) {
        if (count <= 1) return new float[]{1f};
        double half = Math.sin(Math.PI / Math.max(count, 2));
        // Adjacent centres lie (1 − d)·sin(π/n) apart, so setting that equal to 0.85·d gives this
        // ratio. For 3 avatars, sin 60° ≈ 0.866 gives d ≈ 0.866 / 1.716 ≈ 0.505.
        return new float[]{(float) (half / (half + GAP))};
    }

    /**
     * 第index个头像中心所在的角度（度），从上方开始顺时针；两个头像时为左上、右下
     */
    private static double centerAngle(int count, int index) {
        if (count == 2) return -135 + 180 * index;
        return -90 + 360.0 * index / count;
    }

    /**
     * 第index个头像左上角的位置
     */
    public static float[] offset(int count, int index, float outSize, float[] scale) {
        float d = outSize * scale[0];
        if (count <= 1) return new float[]{(outSize - d) / 2, (outSize - d) / 2};
        // Centres lie on a circle of this radius, so every avatar touches the square's edge.
        float r = (outSize - d) / 2;
        double a = Math.toRadians(centerAngle(count, index));
        float cx = outSize / 2 + (float) (r * Math.cos(a));
        float cy = outSize / 2 + (float) (r * Math.sin(a));
        return new float[]{cx - d / 2, cy - d / 2};
    }

    /**
     * 每个头像被切去月牙的方向（度，朝向下一个头像）；360表示不切
     */
    public static float[] rotation(int count) {
        if (count <= 1) return new float[]{360f};
        float[] scale = size(count);
        float[] angles = new float[count];
        for (int i = 0; i < count; i++) {
            float[] from = offset(count, i, 1f, scale);
            float[] to = offset(count, (i + 1) % count, 1f, scale);
            // Screen y grows downward, so angles turn clockwise; the last avatar points back to
            // the first.
            angles[i] = (float) Math.toDegrees(Math.atan2(to[1] - from[1], to[0] - from[0]));
        }
        return angles;
    }
}
