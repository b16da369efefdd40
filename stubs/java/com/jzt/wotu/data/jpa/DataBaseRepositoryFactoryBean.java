package com.jzt.wotu.data.jpa;

import com.jzt.wotu.middleware.redisrps.RedisQuery;

import java.lang.reflect.Method;

import org.aopalliance.intercept.MethodInterceptor;
import org.aopalliance.intercept.MethodInvocation;
import org.springframework.beans.factory.BeanFactory;
import org.springframework.data.jpa.repository.support.JpaRepositoryFactoryBean;
import org.springframework.data.repository.Repository;
import org.springframework.util.ReflectionUtils;

/**
 * Stand-in for the framework's repository factory, which cannot be had: creates the JPA
 * repositories, and answers a {@link RedisQuery} method from its cache repository first.
 */
public class DataBaseRepositoryFactoryBean<T extends Repository<S, ID>, S, ID> extends JpaRepositoryFactoryBean<T, S, ID> {

    public DataBaseRepositoryFactoryBean(Class<? extends T> repositoryInterface) {
        super(repositoryInterface);
    }

    @Override
    public void setBeanFactory(BeanFactory beanFactory) {
        super.setBeanFactory(beanFactory);
        addRepositoryFactoryCustomizer(factory -> factory.addRepositoryProxyPostProcessor((proxy, information) ->
                proxy.addAdvice((MethodInterceptor) invocation -> cacheFirst(beanFactory, invocation))));
    }

    /**
     * The cache repository's row, or the database's when the cache has none.
     */
    private static Object cacheFirst(BeanFactory beanFactory, MethodInvocation invocation) throws Throwable {
        RedisQuery query = invocation.getMethod().getAnnotation(RedisQuery.class);
        if (query != null) {
            Method method = query.clazz().getMethod(query.method(), invocation.getMethod().getParameterTypes());
            Object cached = ReflectionUtils.invokeMethod(method, beanFactory.getBean(query.clazz()), invocation.getArguments());
            if (cached != null) {
                return cached;
            }
        }
        return invocation.proceed();
    }
}
