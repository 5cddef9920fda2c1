/*
 * Groups a name resolver with one h_2.e_2 value per annotation target: constructors, functions,
 * properties, getters, backing fields, setters, enum entries, type parameters, type aliases and
 * types. A further value maps to compile-time values, and the class is open for subclassing.
 */
package deserialization

import bu.a_2
import bu.b_2
import bu.c_2
import bu.k_2
import bu.m_2
import bu.p_2
import bu.r_2
import bu.t_2
import hu.f_2
import hu.h_2

/**
 * Unlike the other entries, indexedEntries is taken as a plain parameter and is not kept as a
 * property.
 */
internal open class ProtoDeserializationCache(
    val nameResolver: f_2,

    indexedEntries: h_2.e_2<k_2, Int>,
    val constructorAnnotations: h_2.e_2<c_2, List<a_2>>,
    val functionAnnotations: h_2.e_2<b_2, List<a_2>>,
    val propertyAnnotations: h_2.e_2<bu.h_2, List<a_2>>,
    val getterAnnotations: h_2.e_2<m_2, List<a_2>>,
    val backingFieldAnnotations: h_2.e_2<m_2, List<a_2>>,
    val setterAnnotations: h_2.e_2<m_2, List<a_2>>,
    val enumEntryAnnotations: h_2.e_2<bu.f_2, List<a_2>>,
    val compileTimeValues: h_2.e_2<m_2, a_2.b_2.c_2?>,
    val typeParameterAnnotations: h_2.e_2<t_2, List<a_2>>,
    val typeAliasAnnotations: h_2.e_2<p_2, List<a_2>>,
    val typeAnnotations: h_2.e_2<r_2, List<a_2>>,
)
