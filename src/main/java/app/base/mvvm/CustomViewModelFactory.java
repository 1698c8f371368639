/*
 * Factory shared by the MVVM base classes through getInstance(), which creates it on first use and
 * returns that same object afterwards. create builds AndroidViewModel subclasses through their
 * public no-argument constructor and wraps any reflection failure in a RuntimeException that names
 * the class. Any other ViewModel goes to NewInstanceFactory.
 */
package app.base.mvvm;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.lang.reflect.InvocationTargetException;

public class CustomViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    //单例
    public static CustomViewModelFactory instance;
    public static CustomViewModelFactory getInstance() {
        if (instance == null) {
            instance = new CustomViewModelFactory();
        }
        return instance;
    }

    //重写创建实例的方法
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // No Application is passed here, unlike the stock Android view model factory, so such view
        // models must declare a public constructor without parameters.
        if (AndroidViewModel.class.isAssignableFrom(modelClass)) {
            try {
                //创建一个实例
                return modelClass.getConstructor().newInstance();
            } catch (NoSuchMethodException e) {
                throw new RuntimeException("Cannot create an instance of " + modelClass, e);
            } catch (IllegalAccessException e) {
                throw new RuntimeException("Cannot create an instance of " + modelClass, e);
            } catch (InstantiationException e) {
                throw new RuntimeException("Cannot create an instance of " + modelClass, e);
            } catch (InvocationTargetException e) {
                throw new RuntimeException("Cannot create an instance of " + modelClass, e);
            }
        }
        return super.create(modelClass);
    }
}
