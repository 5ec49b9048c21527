package com.dorvefen.reader.data.entity.main;

/**
 * Data of public/other/index. The screens only keep it, so it maps no members yet.
 */
public class ResHomeIndex {
}
