package jzt.erp.middleware.basis.repository;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.BeanWrapper;
import org.springframework.beans.PropertyAccessorFactory;

/**
 * Builds an entity row from pairs of property names and values, for the tests.
 */
public final class Rows {

    private Rows() {
    }

    @SuppressWarnings("unchecked")
    public static <T> T row(Class<T> type, Object... properties) {
        // instantiateClass needs a no-argument constructor; properties are set through setters, so
        // an unknown name throws.
        BeanWrapper row = PropertyAccessorFactory.forBeanPropertyAccess(BeanUtils.instantiateClass(type));
        // Arguments come in name/value pairs; an odd count makes properties[i + 1] throw
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < properties.length; i += 2) {
            row.setPropertyValue((String) properties[i], properties[i + 1]);
        }
        // The cast is unchecked but holds, because the wrapped instance was created from type.
        return (T) row.getWrappedInstance();
    }
}
