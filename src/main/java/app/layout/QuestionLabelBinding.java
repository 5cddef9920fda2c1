/*
 * A single class that plays several roles, chosen by the constructor and partly recorded in type.
 * Type 1 is a view binding over a ConstraintLayout with a question label icon and text. Other
 * instances are a reflective method caller, a PairArgs callback holder (type 4), a list cache
 * keyed by byte arrays (type 5), or a BlockCipher request and error handler (type 6). The untyped
 * fields owner, target and cache change meaning with the role, and each method casts them to what
 * its role stores there.
 */
package app.layout;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.keyset.AccountInfoRequest;
import app.keyset.ApiClient;
import app.keyset.BlockCipher;
import app.keyset.ByteArrayKey;
import app.keyset.IdentifiedRequest;
import app.keyset.Request;
import app.keyset.StatusCallback;
import app.lottie.CallbackValue;
import app.ui.binding.RequestCallback;

import com.rensafen.tfc.R;
import com.google.android.gms.common.api.Status;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import pairs.PairArgs;

import app.util.StatusMapper;

import androidx.viewbinding.ViewBindings;

public class QuestionLabelBinding implements BlockCipher {

    /**
     * Looks up both child views by id. When one is missing, id still holds that view's id, so the
     * error names the missing resource. The root is stored in cache as a ConstraintLayout, with
     * type 1.
     */
    public static QuestionLabelBinding bind(View view) {
        int id;
        id = R.id.image_question_label_icon;
        ImageView imageQuestionLabelIcon = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageQuestionLabelIcon != null) {
            id = R.id.text_question_label;
            TextView textQuestionLabel = (TextView) ViewBindings.findChildViewById(view, id);
            if (textQuestionLabel != null) {
                return new QuestionLabelBinding((ConstraintLayout) view, imageQuestionLabelIcon, textQuestionLabel, 1);
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Type 5: cache becomes an empty concurrent map that lookup reads, and owner keeps the given
     * class.
     */
    public QuestionLabelBinding(Class interfaceType) {
        type = 5;
        cache = new ConcurrentHashMap<Object, Object>();
        this.owner = interfaceType;
    }
    /**
     * Climbs the superclass chain past non-public classes. At the first public class it returns
     * the public method with this name and these exact parameter types, or null. The search does
     * not continue above that class, and a null class also gives null.
     */
    public static Method findPublicMethod(Class<?> cls, String name, Class[] parameterTypes)
    {
        if (cls == null)
        {
            return null;
        }
        try
        {
            // 0x1 is the PUBLIC bit of the reflection modifier flags.
            if ((cls.getModifiers() & 0x1) != 0)
            {
                Method m = cls.getMethod(name, parameterTypes);
                if ((m.getModifiers() & 0x1) != 0)
                {
                    return m;
                }
            }
            else
            {
                return findPublicMethod(cls.getSuperclass(), name, parameterTypes);
            }
        }
        catch (NoSuchMethodException e)
        {
        }

        return null;
    }
    public Object owner;
    public Object target;
    public final Object cache;

    /**
     * General constructor. For reflective calls, target holds the method name, owner the parameter
     * type array, and cache the required return type or null.
     */
    public QuestionLabelBinding(Object cache, Object target, Object owner, int type)
    {
        this.type = type;
        this.cache = cache;
        this.target = target;
        this.owner = owner;
    }
    public final int type;


    @Override
    public final void onError(String message) {
        // Turns the message into a Status and reports it as a failure to the StatusCallback that
        // the type 6 constructor put in target.
        com.google.android.gms.common.api.Status status = StatusMapper.toStatus(message);
        ((StatusCallback) target).onFailure(status);
    }

    /**
     * Type 4 with a reusable PairArgs in cache and no owner, so the base resolve returns null.
     */
    public QuestionLabelBinding()
    {
        type = 4;
        cache = new PairArgs<>();
        owner = null;
    }
    public QuestionLabelBinding(CallbackValue value)
    {
        type = 4;
        cache = new PairArgs<>();
        owner = value;
    }


    /**
     * Ignores the pair and returns owner, which is the CallbackValue given at construction or
     * null.
     */
    public Object resolve(PairArgs val) {
        return owner;
    }
    /**
     * Writes both arguments into the one PairArgs held in cache and passes it to resolve. The same
     * pair object is reused on every call.
     */
    public final Object callWith(final Object arg1, final Object arg2) {
        PairArgs pair = (PairArgs) cache;
        pair.first = arg1;
        pair.second = arg2;
        return resolve(pair);
    }
    /**
     * Gives null when no name is set, when no public method matches, or when a required return
     * type is set and the method's return type is not assignable to it. For example, a required
     * Object accepts a String return, but a required String rejects an Object return.
     */
    public final Method resolveMethod(Class cls)
    {
        Method m = null;
        String methodName = (String)target;
        if (methodName != null)
        {
            m = findPublicMethod(cls, methodName, (Class[])owner);
            if (m != null)
            {
                Class rTypeRequired = (Class)cache;
                Class rTypeActual = m.getReturnType();
                if (rTypeRequired != null && !rTypeRequired.isAssignableFrom(rTypeActual))
                    m = null;
            }
        }
        return m;
    }

    /**
     * Throws AssertionError when no method resolves, and wraps an IllegalAccessException in one.
     * An InvocationTargetException from the invoked method reaches the caller unchanged.
     */
    public final Object invokeReflective(Object receiver, Object... d) throws InvocationTargetException
    {
            Method targetMethod;
            targetMethod = resolveMethod(receiver.getClass());
            if (targetMethod == null)
                throw new AssertionError("Method " + target + " not supported for object " + receiver);
            else
                try
                {
                    return targetMethod.invoke(receiver, d);
                }
                catch (IllegalAccessException e)
                {
                    AssertionError err = new AssertionError("Unexpectedly could not call: " + targetMethod);
                    err.initCause(e);
                    throw err;
                }
    }

    /**
     * Unlike invokeReflective, a missing method or an IllegalAccessException just returns. An
     * exception thrown by the method is rethrown as-is if unchecked, and otherwise wrapped in
     * AssertionError.
     */
    public final void invokeVoid(Object receiver, Object... d)
    {

            Method targetMethod;
                targetMethod = resolveMethod(receiver.getClass());
                try
                {
                    if (targetMethod != null)
                        targetMethod.invoke(receiver, d);
                    return;
                }
                catch (InvocationTargetException e2)
                {
                    Throwable cause = e2.getTargetException();
                    if (cause instanceof RuntimeException)
                        throw (RuntimeException)cause;
                    AssertionError e1;
                    e1 = new AssertionError("Unexpected exception");
                    e1.initCause(cause);
                    throw e1;
                }
                catch (IllegalAccessException e)
                {
                    return;
                }

    }

    /**
     * Unwraps the InvocationTargetException that invokeReflective declares. RuntimeException
     * causes propagate unchanged, while checked exceptions and Errors are wrapped in
     * AssertionError.
     */
    public final Object invokeSafely(Object receiver, Object... d)
    {

            try
            {
                return invokeReflective(receiver, d);
            }
            catch (InvocationTargetException invocationtargetexception)
            {
                Throwable cause = invocationtargetexception.getTargetException();
                if (cause instanceof RuntimeException)
                    throw (RuntimeException)cause;
                AssertionError e;
                e = new AssertionError("Unexpected exception");
                e.initCause(cause);
                throw e;
            }

    }
    /**
     * Reads the concurrent map set up by the type 5 constructor, and returns an empty list rather
     * than null when nothing is stored under the key.
     */
    public final List lookup(byte code[])
    {
        ByteArrayKey _key = new ByteArrayKey(code);
        List animators = (List)((ConcurrentMap)cache).get(_key);
        return animators != null ? animators : Collections.emptyList();
    }
    @Override
    public final void onResponse(Request request) {

        IdentifiedRequest identifiedRequest = ((IdentifiedRequest) request);
        AccountInfoRequest client = new AccountInfoRequest(identifiedRequest.token);
        ((ApiClient) owner).service.O1(client, new RequestCallback(this, this, identifiedRequest));

    }
    /**
     * Type 6: owner is the ApiClient used by onResponse, cache holds the string value, and target
     * is the StatusCallback used by onError.
     */
    public QuestionLabelBinding(ApiClient client, String value, StatusCallback callback)
    {
        type = 6;
        this.owner = client;
        this.cache = value;
        this.target = callback;
    }


    /**
     * Every branch casts cache to ConstraintLayout, so this works only for instances whose cache
     * holds the root view, such as those made by bind.
     */
    public final ConstraintLayout getRoot()
    {
        switch (type)
        {
            case 1:
                return (ConstraintLayout) cache;

            case 2:
                return (ConstraintLayout) cache;

            default:
                return (ConstraintLayout) cache;
        }
    }
}
