/*
 * Resolves Java type-qualifier annotations and their report levels from a
 * JavaTypeEnhancementState. resolveTypeQualifier accepts an annotation directly or, for kind code
 * 5 classes, asks jsr305Cache, which calls resolveTypeQualifier again on the class's own
 * annotations. QualifierMask and collectQualifierTypes map bit flags and enum arguments to
 * applicability targets.
 */
package java.typeenhancement

import annotations.AnnotationDescriptor
import app.functions.Function1
import app.functions.Function2
import constants.ArrayValue
import constants.ConstantValue
import constants.EnumValue
import descriptors.ClassDescriptor
import resolve.DescriptorUtils
import storage.MemoizedFunction
import storage.StorageManager
import typestate.JavaTypeEnhancementState
import typestate.ReportLevel

internal class JavaTypeEnhancement(
	storageManager: StorageManager,
	val javaTypeEnhancementState: JavaTypeEnhancementState
) {
	/**
	 * Memoized per ClassDescriptor, so a class without the nickname annotation yields null, and
	 * otherwise the result is the first of its annotations that resolves to a qualifier.
	 */
	val jsr305Cache: MemoizedFunction<ClassDescriptor, AnnotationDescriptor?> =
		storageManager.createMemoizedFunction(object : Function1<ClassDescriptor, AnnotationDescriptor?> {
			override fun invoke(p1: ClassDescriptor): AnnotationDescriptor? =
				if (p1.annotations.hasAnnotation(TypeQualifierNames.nicknameAnnotation))
					p1.annotations.firstNotNullOfOrNull { resolveTypeQualifier(it) }
				else
					null
		})

	fun getReportLevel(annotationDescriptor: AnnotationDescriptor): ReportLevel? {
		val reportLevels = javaTypeEnhancementState.reportLevels
		// A level stored for the annotation's fully qualified name wins, and only when none is
		// found is the report-level annotation on the annotation class read.
		return annotationDescriptor.fqName()?.asString()?.let { reportLevels[it] } ?: DescriptorUtils.annotationClass(annotationDescriptor)?.run {
			val levelAnnotation = annotations.findAnnotation(TypeQualifierNames.reportLevelAnnotation)
			(levelAnnotation?.valueArguments()?.values?.firstOrNull() as? EnumValue)?.let {
				// A set global level replaces the level named by the enum, but it is reached only
				// when that enum argument exists; an unknown entry name gives null.
				javaTypeEnhancementState.globalReportLevel ?: when (it.entryName.asString()) {
					"WARN" -> ReportLevel.WARN
					"STRICT" -> ReportLevel.STRICT
					"IGNORE" -> ReportLevel.IGNORE
					else -> null
				}
			}
		}
	}

	fun resolveTypeQualifier(annotationDescriptor: AnnotationDescriptor): AnnotationDescriptor? {
		if (javaTypeEnhancementState.disabled) return null

		val classDescriptor = DescriptorUtils.annotationClass(annotationDescriptor) ?: return null

		return annotationDescriptor.takeIf {
			TypeQualifierNames.knownQualifiers.contains(DescriptorUtils.fqNameOrNull(classDescriptor)) || classDescriptor.annotations.hasAnnotation(TypeQualifierNames.qualifierAnnotation)
		} ?: if (classDescriptor.kindCode() == 5) jsr305Cache(classDescriptor) else null
	}

	/**
	 * flags is a bit set indexed by QualifierApplicabilityType ordinal, so flags 5 (binary 101)
	 * selects the types with ordinals 0 and 2.
	 */
	class QualifierMask(
		val annotation: AnnotationDescriptor,
		val flags: Int
	) {
		// Bit 3 widens the mask to every target except type parameter bounds.
		val applicableTargets: List<QualifierApplicabilityType>
			get() = QualifierApplicabilityType.values().filter { type ->
				flags and (1 shl type.ordinal) != 0 ||
						(flags and 8 != 0 && type != QualifierApplicabilityType.TYPE_PARAMETER_BOUNDS)
			}
	}

	companion object {
		/**
		 * Arrays are flattened recursively, each enum yields at most one type (the first for which
		 * getQualifier is true), and other constants yield none.
		 */
		@JvmStatic
		fun collectQualifierTypes(
			value: ConstantValue,
			getQualifier: Function2<EnumValue, QualifierApplicabilityType, Boolean>
		): List<QualifierApplicabilityType> {
			return when (value) {
				is ArrayValue -> value.values.flatMap {
					collectQualifierTypes(
						it,
						getQualifier
					)
				}
				is EnumValue -> listOfNotNull(QualifierApplicabilityType.values().firstOrNull { type ->
					getQualifier(
						value,
						type
					)
				})
				else -> emptyList()
			}
		}
	}
}
