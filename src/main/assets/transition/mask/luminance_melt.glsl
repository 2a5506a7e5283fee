precision mediump float;

uniform sampler2D from;
uniform sampler2D to;
uniform float progress;
uniform vec2 resolution;
varying vec2 texCoord;

float rand(vec2 co) {
    return fract(sin(dot(co, vec2(12.9898, 78.233))) * 43758.5453);
}

void main() {
    vec4 a = texture2D(from, texCoord);
    vec4 b = texture2D(to, texCoord);
    float l = dot(a.rgb, vec3(0.299, 0.587, 0.114));
    float drop = progress * (0.5 + l) * (0.8 + 0.4 * rand(vec2(texCoord.x, 0.0)));
    vec2 q = vec2(texCoord.x, texCoord.y + drop);
    gl_FragColor = q.y > 1.0 ? b : mix(texture2D(from, q), b, progress);
}
