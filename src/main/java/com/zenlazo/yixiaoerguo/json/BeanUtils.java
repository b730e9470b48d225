/*
 * Copies property values between two beans by reflection, pairing each getter declared on the
 * source class with the setter of the same suffix declared on the target class. Only methods
 * declared directly on each class are scanned, so inherited getters and setters take no part. Null
 * values and empty collections are skipped, so the target keeps what it held for them.
 */
package com.zenlazo.yixiaoerguo.json;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * 实体bean对象操作工具类
 */
public class BeanUtils {
	
	
	/**
	 * No exclusion list is applied, but the getId rule of copyPropertiesExcluding still holds.
	 */
	public static void copyProperties(Object src,Object target)throws Exception{
		copyPropertiesExcluding(src, target, null);
	}
	
	/**
	 * 将src实体的值复制到target对应的变量中去 除了excluding数组中定义的以外
	 * @param src 源实体
	 * @param target 目标实体
	 * @param excluding 需要排除的属性列表
	 * @throws Exception
	 */
	public static void copyPropertiesExcluding(Object src,Object target,String [] excluding)throws Exception{
		List<String> excludinglist = null;
		if(excluding!=null && excluding.length>0){
			excludinglist = Arrays.asList(excluding);
		}
		Class srcClass = src.getClass();
		Method [] srcMethods = srcClass.getDeclaredMethods();
		Class targetClass = target.getClass();
		Method [] targetMethods = targetClass.getDeclaredMethods();
		
		for(int i=0;i<srcMethods.length;i++){
			Method srcMethod = srcMethods[i];
			String srcMethodName = srcMethod.getName();
			// Names containing getId are skipped, so getId and getIdCard are not copied while
			// getUserId is; an excluded name is the getter name minus get with its first letter
			// lowered, e.g. getUserName gives userName.
			if(srcMethodName.contains("get") && !srcMethodName.contains("getId")){
				//在src中的get方法,查看释放在排除的list中
				if(excludinglist!=null && excludinglist.contains(srcMethodName.substring(3, 4).toLowerCase() + srcMethodName.substring(4))){
					continue;
				}
				//在target中查找对应的target方法
				Method targetMethod = findMethod(targetMethods,"set"+srcMethodName.substring(3));
				// Setters are matched by name only; if the value does not fit the setter
				// parameter, invoke throws and the copy stops part way.
				if(targetMethod!=null){
					//执行方法
					Object obj = srcMethod.invoke(src);
					//obj不为null，且不是空集合
					if(obj==null || (obj instanceof Collection && ((Collection)obj).size()<=0)){
						continue;
					}
					targetMethod.invoke(target, obj);
				}
			}
		}
		
	}
	
	/**
	 * 将src中的只复制including中的属性值
	 * @param src 源实体
	 * @param target 目标实体
	 * @param including 需要复制的属性列表
	 * @throws Exception
	 */
	public static void copyPropertiesIncluding(Object src,Object target,String [] including)throws Exception{
		if(including==null || including.length<=0){
			return;
		}
		List<String> includinglist = Arrays.asList(including);
		
		Class srcClass = src.getClass();
		Method [] srcMethods = srcClass.getDeclaredMethods();
		Class targetClass = target.getClass();
		Method [] targetMethods = targetClass.getDeclaredMethods();
		
		for(int i=0;i<srcMethods.length;i++){
			Method srcMethod = srcMethods[i];
			String srcMethodName = srcMethod.getName();
			if(srcMethodName.contains("get")){
				// getUserName gives property UserName and temp userName, which must appear in
				// including; unlike the excluding variant, getId is not skipped here.
				String property = srcMethodName.substring(3);
				String temp = property.substring(0, 1).toLowerCase() + property.substring(1);
				if(!includinglist.contains(temp)){
					continue;
				}
				
				Method targetMethod = findMethod(targetMethods, "set"+srcMethodName.substring(3));
				if(targetMethod!=null){
					Object obj = srcMethod.invoke(src);
					//obj不为null，且不是空集合
					if(obj==null || (obj instanceof Collection && ((Collection)obj).size()<=0)){
						continue;
					}
					targetMethod.invoke(target, obj);
				}
			}
		}
	}
	
	/**
	 * 从methods中找出methodName的函数
	 * @param src 方法数组
	 * @param methodName 查找的方法名称
	 * @return 返回方法method 没有找到返回null
	 */
	public static Method findMethod(Method [] src,String methodName){
		// Returns the first exact name match, ignoring parameter types, so with overloaded setters
		// whichever the array lists first is used.
		for(int i=0;i<src.length;i++){
			if(src[i].getName().equals(methodName)){
				return src[i];
			}
		}
		return null;
	}
	
	
}
