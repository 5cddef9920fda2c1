/*
 * A repository offers the same reads and saves as a DataSource.
 */
package app.repository

interface Repository<T> : DataSource<T>
