package com.bumptech.glide.manager;

/** Stand-in for the image library's request manager tree marker. */
public interface RequestManagerTreeNode {
}
