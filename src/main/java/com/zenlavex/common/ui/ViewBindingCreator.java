/*
 * Inflates a ViewBinding by reflection from the generic type arguments of a class's direct
 * superclass. Both overloads take the first type argument whose name ends in "Binding" and call
 * its static inflate method: the one-argument form for activities, and the three-argument form for
 * fragments. If the superclass is not parameterized but its name ends in "Activity" or "Fragment",
 * the search repeats one level up. If no argument matches or the reflection fails, the error is
 * logged and the method returns null.
 */
package com.zenlavex.common.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.zenlavex.basic.util.LogUtils;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class ViewBindingCreator {

    /**
     * For example, with FooActivity extends BaseBindingActivity<FooPresenter, ActivityFooBinding>,
     * the second type argument ends in "Binding", so ActivityFooBinding.inflate(inflater) is
     * called with a null receiver because inflate is static.
     */
    public static <VB extends ViewBinding> VB createViewBinding(Class clazz, LayoutInflater inflater) {
        Type type = clazz.getGenericSuperclass();
        LogUtils.logD("viewBinding----type:" + type.getTypeName());
        if (type instanceof ParameterizedType) {
            try {
                Type[] types = ((ParameterizedType) type).getActualTypeArguments();
                for (Type typeArgument : types) {
                    if (typeArgument.getTypeName().endsWith("Binding")) {
                        Class<? extends ViewBinding> vbClass = (Class<? extends ViewBinding>) typeArgument;
                        Method method = vbClass.getMethod("inflate", LayoutInflater.class);
                        return (VB) method.invoke(null, inflater);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.logD("viewBinding-------" + e.getMessage());
            }
        } else if (type.getTypeName().endsWith("Activity")) {
            Class superClass = clazz.getSuperclass();
            LogUtils.logD("viewBinding----type2:" + superClass);
            return createViewBinding(superClass, inflater);
        }
        return null;
    }

    public static <VB extends ViewBinding> VB createViewBinding(Class clazz, LayoutInflater inflater, ViewGroup parent) {
        Type type = clazz.getGenericSuperclass();

        if (type instanceof ParameterizedType) {
            try {
                Type[] types = ((ParameterizedType) type).getActualTypeArguments();
                for (Type typeArgument : types) {
                    if (typeArgument.getTypeName().endsWith("Binding")) {
                        Class<? extends ViewBinding> vbClass = (Class<? extends ViewBinding>) typeArgument;
                        Method method = vbClass.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
                        // Passing false means the inflated root is not added to parent; parent
                        // only supplies the layout params.
                        return (VB) method.invoke(null, inflater, parent, false);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.logD("viewBinding-------" + e.getMessage());
            }
        } else if (type.getTypeName().endsWith("Fragment")) {
            Class superClass = clazz.getSuperclass();
            LogUtils.logD("viewBinding----type2:" + superClass);
            return createViewBinding(superClass, inflater, parent);
        }
        return null;
    }
}
