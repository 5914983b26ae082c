/*
 * Gives data binding a mapper for this module that resolves no layout by itself. Both
 * getDataBinder overloads answer null, and collectDependencies supplies the base adapters mapper
 * and the app library's mapper as the ones that can resolve layouts.
 */
package com.miravio.screencallerid.callertheme;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.DataBinderMapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps layout ids to generated bindings; the id map is empty, so every lookup here yields null and
 * the work falls to the mappers listed by collectDependencies().
 */
public class AppDataBinderMapper extends androidx.databinding.DataBinderMapper {

    /**
     * SparseIntArray.get returns 0 for an absent key, so the "> 0" tests below are false for every
     * layout id and the tag checks never throw.
     */
    private static final SparseIntArray layoutIdMap = new SparseIntArray(0);

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent unused, View view, int layoutId) {
        if (layoutIdMap.get(layoutId) > 0) {
            if (view.getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array returns here, before views[0] is read.
        if (views == null || views.length == 0) {
            return null;
        }
        if (layoutIdMap.get(layoutId) > 0) {
            if (views[0].getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public List<androidx.databinding.DataBinderMapper> collectDependencies() {
        // The list keeps the order the mappers are added in: the base adapters mapper first, then
        // the library's DataBinderMapper.
        ArrayList<androidx.databinding.DataBinderMapper> result = new ArrayList<androidx.databinding.DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new DataBinderMapper());
        return result;
    }
}
