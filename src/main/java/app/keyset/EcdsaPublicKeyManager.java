/*
 * Turns an EcdsaPublicKeyProto into the object returned as its public key form. It rebuilds the
 * point from the X and Y bytes on the curve named in the params, checks the point, and has a
 * KeyFactory produce an ECPublicKey. That key is then wrapped in a DateDividerBinding together
 * with the curve's encoding bytes, its hash name, and an EcdsaVariant for the params hash type.
 */
package app.keyset;

import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.ECPublicKeySpec;
import java.security.spec.InvalidKeySpecException;

import app.curve.EllipticCurves;
import app.status.StatusMapper;
import app.ui.binding.DateDividerBinding;

public final class EcdsaPublicKeyManager extends PublicKeyManagerBase {
	public EcdsaPublicKeyManager() {
		super(EcdsaPublicKey.class);
	}

	@Override
	public final Object toPublicKey(Object proto) throws InvalidKeySpecException {
		EcdsaPublicKeyProto proto2 = (EcdsaPublicKeyProto)proto;
		EcdsaParams params = proto2.getParams();
		EcdsaCurveParams curveParams = params.getCurveParams();
		int curveType = EllipticCurves.getCurveType(curveParams.getCurve());
		byte[] x = proto2.getX().toByteArray();
		byte[] y = proto2.getY().toByteArray();
		
		ECParameterSpec parameterSpec = StatusMapper.getSpec(curveType);
		// Signum 1 reads the bytes as an unsigned big-endian magnitude, so a leading byte of 0xFF
		// still gives a positive coordinate.
		BigInteger xInt = new BigInteger(1, x);
		BigInteger yInt = new BigInteger(1, y);
		ECPoint point = new ECPoint(xInt, yInt);
		// The point is validated against the curve before any key spec or key is created.
		StatusMapper.validatePoint(point, parameterSpec.getCurve());
		ECPublicKeySpec keySpec = new ECPublicKeySpec(point, parameterSpec);
		KeyFactory factory = CipherProvider.keyFactory.get("");
		ECPublicKey publicKey = (ECPublicKey)factory.generatePublic(keySpec);
		
		HashParams hashParams = params.getHashParams();
		HashType hashType = hashParams.getHash();
		EcdsaVariant ecdsaSigJce = new EcdsaVariant(hashType);
		byte[] encoded = curveParams.getEncoding().toByteArray();
		String hashType2 = EllipticCurves.getHashName(curveParams.getHashType());
		// If the params encoding fails this check, the call throws and no binding is returned.
		EllipticCurves.validateEncoding(params.getEncoding());
		
		DateDividerBinding publicKeyVerifyJce = new DateDividerBinding(publicKey, encoded, hashType2, ecdsaSigJce);
		return publicKeyVerifyJce;
	}
}
