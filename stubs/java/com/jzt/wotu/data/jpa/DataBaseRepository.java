package com.jzt.wotu.data.jpa;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.repository.NoRepositoryBean;

/**
 * Stand-in for the framework's base JPA repository, which cannot be had: the plain Spring Data one.
 */
@NoRepositoryBean
public interface DataBaseRepository<T, ID> extends JpaRepository<T, ID> {
}
